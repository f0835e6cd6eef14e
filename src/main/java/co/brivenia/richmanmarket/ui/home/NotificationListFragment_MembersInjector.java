/*
 * Fills the five injectable fields of a NotificationListFragment from five providers held by one
 * injector object. The static create method and the constructor take the providers in the same
 * order and store them unchanged. injectMembers then pulls one value from each provider per call
 * and writes it straight into the fragment. The injector keeps no other state, so the same
 * instance can be applied to many fragments in turn.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.chat.ChatHelper;
import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector
    implements MembersInjector<NotificationListFragment> {
  /**
   * Supplies the presenter typed against the contract's View and ActivityView interfaces, so the
   * fragment's field receives whatever concrete presenter the binding yields.
   */
  private final Provider<NotificationListContract.Presenter<NotificationListContract.View,
          NotificationListContract.ActivityView>>
      mPresenterProvider;

  public NotificationListFragment_MembersInjector(Provider<NotificationListContract.Presenter
          <NotificationListContract.View, NotificationListContract.ActivityView>>
      mPresenterProvider,
      Provider<ChatHelper> mChatHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
      // These asserts reject a null provider only when the JVM runs with assertions enabled.
      // Otherwise a null is stored and shows up only later, as a NullPointerException when
      // injectMembers calls get on it.
      assert mChatHelperProvider != null;
      this.mChatHelperProvider = mChatHelperProvider;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
      assert sessionAppProvider != null;
      this.sessionAppProvider = sessionAppProvider;
      assert disposeBagProvider != null;
      this.disposeBagProvider = disposeBagProvider;
      assert mPresenterProvider != null;
      this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only forwards to the constructor. It returns the MembersInjector interface, so callers never
   * depend on this concrete class.
   */
  public static MembersInjector<NotificationListFragment> create(Provider<NotificationListContract.Presenter
          <NotificationListContract.View, NotificationListContract.ActivityView>>
      mPresenterProvider,
      Provider<ChatHelper> mChatHelperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
    return new NotificationListFragment_MembersInjector(
        mPresenterProvider,
        mChatHelperProvider,
        dataManagerProvider,
        sessionAppProvider,
        disposeBagProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // A null fragment fails here, before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in this order. If one throws, the fields above it
    // already hold their new values and the ones below keep their old ones. Whether two fragments
    // share an object depends on how each provider is bound, not on this class.
    instance.mPresenter = mPresenterProvider.get();
    instance.mChatHelper = mChatHelperProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.disposeBag = disposeBagProvider.get();
  }

  /**
   * These are declared after the methods but are still final and assigned exactly once in the
   * constructor. Java allows field declarations anywhere in a class body.
   */
  private final Provider<ChatHelper> mChatHelperProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SessionAppManager> sessionAppProvider;
  private final Provider<CompositeDisposable> disposeBagProvider;
}
