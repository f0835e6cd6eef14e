/*
 * Sets the single mPresenter field of a RegisterVerifyEmailFragment from a presenter provider
 * supplied once at construction. The injector is made through create or the constructor, and then
 * injectMembers is called per fragment. Each call reads one value from the provider.
 */
package co.brivenia.richmanmarket.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterVerifyEmailFragment_MembersInjector
    implements MembersInjector<RegisterVerifyEmailFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<RegisterVerifyEmailContract.Presenter<
          RegisterVerifyEmailContract.View,
          RegisterVerifyEmailContract.ActivityView>>
      mPresenterProvider;

  public RegisterVerifyEmailFragment_MembersInjector(
      Provider<RegisterVerifyEmailContract.Presenter<
              RegisterVerifyEmailContract.View,
              RegisterVerifyEmailContract.ActivityView>>
          mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is accepted here and
    // breaks on the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterVerifyEmailFragment> create(
      Provider<RegisterVerifyEmailContract.Presenter<
              RegisterVerifyEmailContract.View,
              RegisterVerifyEmailContract.ActivityView>>
          mPresenterProvider) {
    return new RegisterVerifyEmailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterVerifyEmailFragment instance) {
    // Fails fast on a null fragment, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
