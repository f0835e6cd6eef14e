/*
 * Fills the sessionApp and dataManager fields of an already built MyFireBaseMessagingService from
 * two providers. The service is created elsewhere, and injectMembers must run on it before those
 * fields are read, because until then they keep whatever values they had. create is a static
 * shortcut for the constructor.
 */
package co.brivenia.richmanmarket.notification;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFireBaseMessagingService_MembersInjector
implements MembersInjector<MyFireBaseMessagingService> {
	private static final boolean assertionsOff;
	private final Provider<SessionAppManager> sessionAppProvider;
	private final Provider<DataManager> dataManagerProvider;

	static {
		// Set to true, this flag skips the constructor's null checks, so a null provider is stored
		// and fails only when injectMembers calls get() on it.
		assertionsOff = true;
	}

	public MyFireBaseMessagingService_MembersInjector(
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

	public static MembersInjector<MyFireBaseMessagingService> create(
			Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
		return new MyFireBaseMessagingService_MembersInjector(sessionAppProvider, dataManagerProvider);
	}

	@Override
	public void injectMembers(MyFireBaseMessagingService instance) {
		// A null service is rejected with a NullPointerException before either provider is asked
		// for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are filled in this order; if the second provider throws, sessionApp has already
		// been assigned and dataManager has not.
		instance.sessionApp = sessionAppProvider.get();
		instance.dataManager = dataManagerProvider.get();
	}
}
