/*
 * Fills the sessionApp and dataManager fields of an existing RequestNotificationDashBoardService
 * from two providers. The service is built elsewhere, and injectMembers must be called on it
 * before it reads those fields. Each call asks both providers afresh, so sharing of the injected
 * objects comes from the providers, not from this class.
 */
package co.brivenia.richmanmarket.notification;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestNotificationDashBoardService_MembersInjector
implements MembersInjector<RequestNotificationDashBoardService> {
	private static final boolean assertionsOff;
	private final Provider<SessionAppManager> sessionAppProvider;
	private final Provider<DataManager> dataManagerProvider;

	static {
		// With this flag fixed at true, the constructor's two null checks are skipped, so a null
		// provider is stored and fails only when injectMembers dereferences it.
		assertionsOff = true;
	}

	public RequestNotificationDashBoardService_MembersInjector(
			Provider<SessionAppManager> sessionAppProvider,
			Provider<DataManager> dataManagerProvider) {
		if (!assertionsOff && sessionAppProvider == null) {
			throw new AssertionError();
		}
		this.sessionAppProvider = sessionAppProvider;
		if (!assertionsOff && dataManagerProvider == null) {
			throw new AssertionError();
		}
		this.dataManagerProvider = dataManagerProvider;
	}

	public static MembersInjector<RequestNotificationDashBoardService> create(
			Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
		return new RequestNotificationDashBoardService_MembersInjector(sessionAppProvider, dataManagerProvider);
	}

	@Override
	public void injectMembers(RequestNotificationDashBoardService instance) {
		// A null service is refused with a NullPointerException before either provider is asked
		// for anything.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The two assignments run in this order; if dataManagerProvider throws, sessionApp is
		// already set on the instance while dataManager is not.
		instance.sessionApp = sessionAppProvider.get();
		instance.dataManager = dataManagerProvider.get();
	}
}
