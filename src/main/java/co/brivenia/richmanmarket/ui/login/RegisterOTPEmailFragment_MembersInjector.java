/*
 * Fills the two injectable fields of a RegisterOTPEmailFragment, disposeBag and mPresenter, from
 * two providers fixed at construction. The injector is built once, through create or the
 * constructor, and injectMembers is then called on each fragment instance. Each call reads one
 * value from each provider.
 */
package co.brivenia.richmanmarket.ui.login;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterOTPEmailFragment_MembersInjector
    implements MembersInjector<RegisterOTPEmailFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<CompositeDisposable> disposeBagProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<RegisterOTPEmailContract.Presenter<
          RegisterOTPEmailContract.View,
          RegisterOTPEmailContract.ActivityView>>
      mPresenterProvider;

  public RegisterOTPEmailFragment_MembersInjector(
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<RegisterOTPEmailContract.Presenter<
              RegisterOTPEmailContract.View,
              RegisterOTPEmailContract.ActivityView>>
          mPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored here and only fails later, as a NullPointerException inside injectMembers.
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterOTPEmailFragment> create(
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<RegisterOTPEmailContract.Presenter<
              RegisterOTPEmailContract.View,
              RegisterOTPEmailContract.ActivityView>>
          mPresenterProvider) {
    return new RegisterOTPEmailFragment_MembersInjector(disposeBagProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterOTPEmailFragment instance) {
    // A null fragment is rejected with a clear message before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposeBag = disposeBagProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
