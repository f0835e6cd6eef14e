/*
 * Creates TemplateSecondPresenter instances. get() first calls the presenter constructor with a
 * CompositeDisposable, a DataManager and a SessionAppManager, one read from each provider. It then
 * hands the object to the stored members injector and returns it. The injector and providers are
 * fixed in the constructor and reused by every get() call. V and VS exist only at compile time and
 * are not checked at runtime.
 */
package co.brivenia.richmanmarket.ui.template;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TemplateSecondPresenter_Factory<
        V extends TemplateSecondContract.View, VS extends TemplateSecondContract.ActivityView>
    implements Factory<TemplateSecondPresenter<V, VS>> {
  /**
   * Runs over each presenter after construction; its effect depends on the injector supplied to
   * create or the constructor.
   */
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<TemplateSecondPresenter<V, VS>>
      templateSecondPresenterMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<DataManager> mDataManagerProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<SessionAppManager> mSessionAppProvider;

  public TemplateSecondPresenter_Factory(
      MembersInjector<TemplateSecondPresenter<V, VS>> templateSecondPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These checks apply only when assertions are enabled; a null argument otherwise fails inside
    // get().
    assert templateSecondPresenterMembersInjector != null;
    this.templateSecondPresenterMembersInjector = templateSecondPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Mirrors the constructor so V and VS can be inferred at the call site.
   */
  public static <V extends TemplateSecondContract.View, VS extends TemplateSecondContract.ActivityView>
      Factory<TemplateSecondPresenter<V, VS>> create(
          MembersInjector<TemplateSecondPresenter<V, VS>> templateSecondPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new TemplateSecondPresenter_Factory<V, VS>(
        templateSecondPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }

  @Override
  public TemplateSecondPresenter<V, VS> get() {
    // No instance is reused. Every call builds a fresh presenter and reads all three providers
    // again, and MembersInjectors.injectMembers returns that same presenter after injecting it.
    // Any member the injector sets can therefore replace what the constructor assigned.
    return MembersInjectors.injectMembers(
        templateSecondPresenterMembersInjector,
        new TemplateSecondPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }
}
