/*
 * Retrofit callback that stores the visit returned for a setup job. The visit hash becomes the
 * interceptor's static visit token and is saved to preferences, along with the visitor hash and
 * the country id when each is present. Failures are only logged.
 */
package unnamed;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.Visit;
import com.udemy.android.helper.L;
import com.udemy.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitCallback implements Callback<Visit> {

	final SetupVisitJob job;

	public VisitCallback(SetupVisitJob job) {
		this.job = job;
	}

	@Override
	public void success(Visit model, Response response) {
		saveVisit(model, response);
	}

	public void saveVisit(Visit visit, Response response) {
		if (visit != null) {
			// A null visit or a blank hash stops everything here, so the visitor and country are
			// never saved without a visit token.
			if (StringUtils.isNotBlank(visit.getHash())) {
				UdemyAPIRequestInterceptor.visitToken = visit.getHash();
				job.application.addToSharedPref("com.udemy.android.sa.projectManagement.visit",
						UdemyAPIRequestInterceptor.visitToken);

				// The refresh timer is reset only after a non-blank hash was stored.
				SetupVisitJob
						.updateVisitRefreshTimer(job.application);
				if (visit.getVisitor() != null
						&& StringUtils.isNotBlank(visit.getVisitor()
								.getHash())) {
					UdemyAPIRequestInterceptor.visitorToken = visit
							.getVisitor().getHash();
					job.application.addToSharedPref(
							"com.udemy.android.sa.projectManagement.visitor",
							UdemyAPIRequestInterceptor.visitorToken);
				}
				if (visit.getCountry() != null
						&& StringUtils.isNotBlank(visit.getCountry().getId())) {
					job.application.addToSharedPref(
							"com.udemy.android.sa.projectManagement.country",
							visit.getCountry().getId());
				}
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		L.e(error);
	}
}
