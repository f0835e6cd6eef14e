/*
 * Fills the sessionApp and dataManager fields of an existing MyJobService from two providers. The
 * job service is constructed elsewhere, and injectMembers has to be called before its code reads
 * those fields. Each injection asks both providers again, so whether instances are shared depends
 * on the providers.
 */
package co.brivenia.richmanmarket.notification;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyJobService_MembersInjector
implements MembersInjector<MyJobService> {
	private static final boolean assertionsOff;
	private final Provider<SessionAppManager> sessionAppProvider;
	private final Provider<DataManager> dataManagerProvider;

	static {
		// Because this flag is true, neither constructor null check runs; a null provider is kept
		// and causes a NullPointerException only inside injectMembers.
		assertionsOff = true;
	}

	public MyJobService_MembersInjector(
			Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
		if (!assertionsOff && sessionAppProvider == null) {
			throw new AssertionError();
		}
		this.sessionAppProvider = sessionAppProvider;
		if (!assertionsOff && dataManagerProvider == null) {
			throw new AssertionError();
		}
		this.dataManagerProvider = dataManagerProvider;
	}

	public static MembersInjector<MyJobService> create(
			Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
		return new MyJobService_MembersInjector(sessionAppProvider, dataManagerProvider);
	}

	@Override
	public void injectMembers(MyJobService instance) {
		// A null target fails fast with a NullPointerException, before any provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// sessionApp is assigned before dataManager, so if the second provider fails, the service
		// is left with only sessionApp set.
		instance.sessionApp = sessionAppProvider.get();
		instance.dataManager = dataManagerProvider.get();
	}
}
