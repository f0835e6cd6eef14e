/*
 * Builds BasePresenter instances by pulling a CompositeDisposable, a DataManager and a
 * SessionAppManager from providers and passing them to the constructor. Unlike the home-screen
 * presenter factories in the same program, it applies no member injection after construction. The
 * caller of create chooses the type parameters V and VS, so one factory class serves any view
 * pairing.
 */
package co.brivenia.richmanmarket.ui.base;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BasePresenter_Factory<V extends BaseContract.View, VS extends BaseContract.ViewActivity> implements Factory<BasePresenter<V, VS>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionAppManager> sessionAppManagerProvider;

  public BasePresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppManagerProvider) {
    // These asserts run only when assertions are enabled.
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionAppManagerProvider != null;
    this.sessionAppManagerProvider = sessionAppManagerProvider;
  }

  @Override
  public BasePresenter<V, VS> get() {
    // Each get() builds a fresh presenter; the providers are queried left to right, disposable
    // first, because Java evaluates constructor arguments in order.
    return new BasePresenter<V, VS>(compositeDisposableProvider.get(), dataManagerProvider.get(), sessionAppManagerProvider.get());
  }

  public static <V extends BaseContract.View, VS extends BaseContract.ViewActivity> Factory<BasePresenter<V, VS>> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppManagerProvider) {
    return new BasePresenter_Factory<V, VS>(compositeDisposableProvider, dataManagerProvider, sessionAppManagerProvider);
  }
}
