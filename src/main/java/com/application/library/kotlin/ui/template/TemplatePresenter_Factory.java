/*
 * Creates TemplatePresenter instances in two stages on each get(). First it constructs the
 * presenter from a CompositeDisposable, a DataManager and a SessionAppManager taken from their
 * providers. Then it runs the stored MembersInjector over the new object. The type parameters V
 * and VS only carry through to the presenter type and are not used at runtime.
 */
package com.application.library.kotlin.ui.template;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.ui.template.TemplateContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TemplatePresenter_Factory<V extends TemplateContract.View, VS extends TemplateContract.ActivityView> implements Factory<TemplatePresenter<V, VS>> {
  private final MembersInjector<TemplatePresenter<V, VS>> templatePresenterMembersInjector;
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<SessionAppManager> mSessionAppProvider;
  /**
   * Set to true in the static block below, so the constructor's null checks are skipped and null
   * arguments are stored as given.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  public TemplatePresenter_Factory(
    MembersInjector<TemplatePresenter<V, VS>> templatePresenterMembersInjector,
    Provider<CompositeDisposable> mCompositeDisposableProvider,
    Provider<DataManager> mDataManagerProvider,
    Provider<SessionAppManager> mSessionAppProvider) {
    
    if (!$assertionsOff && templatePresenterMembersInjector == null) {
      throw new AssertionError();
    }
    this.templatePresenterMembersInjector = templatePresenterMembersInjector;
    if (!$assertionsOff && mCompositeDisposableProvider == null) {
      throw new AssertionError();
    }
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    if (!$assertionsOff && mDataManagerProvider == null) {
      throw new AssertionError();
    }
    this.mDataManagerProvider = mDataManagerProvider;
    if (!$assertionsOff && mSessionAppProvider == null) {
      throw new AssertionError();
    }
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public TemplatePresenter<V, VS> get() {
    // Construction comes first and member injection second, so injected members are not yet set
    // while the presenter constructor runs. MembersInjectors.injectMembers returns the same
    // instance after injecting into it. Each get() creates a new presenter with freshly requested
    // dependencies.
    return MembersInjectors.injectMembers(
      templatePresenterMembersInjector, new TemplatePresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; the explicit type arguments keep V and VS
   * tied to the caller's bound types.
   */
  public static <V extends TemplateContract.View, VS extends TemplateContract.ActivityView> Factory<TemplatePresenter<V, VS>> create(
      MembersInjector<TemplatePresenter<V, VS>> templatePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {    return new TemplatePresenter_Factory<V, VS>(templatePresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
