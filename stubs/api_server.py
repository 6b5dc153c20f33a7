# Stand-in for the course platform's REST API, which can't be had here. Run: python3 stubs/api_server.py [port] [token=userId ...]
import json, sys, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer

args = sys.argv[1:]
port = int(args.pop(0)) if args and '=' not in args[0] else 8080
users = dict(a.split('=', 1) for a in args)


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body=None):
        self.send_response(code)
        self.end_headers()
        if body:
            self.wfile.write(json.dumps(body).encode())

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if self.path == '/visits':
            visitor = self.headers.get('X-Visitor-Token') or uuid.uuid4().hex
            self.answer(200, {'hash': uuid.uuid4().hex, 'visitor': {'hash': visitor}})
        elif self.path.startswith('/device-parameters/'):
            print(self.path[19:], body.decode(), flush=True)
            self.answer(204)
        else:
            self.answer(404)

    def do_GET(self):
        user = users.get(self.headers.get('Authorization', '')[7:])
        if self.path != '/users/me':
            self.answer(404)
        else:
            self.answer(200 if user else 401, user and {'id': int(user)})


HTTPServer(('127.0.0.1', port), Handler).serve_forever()
