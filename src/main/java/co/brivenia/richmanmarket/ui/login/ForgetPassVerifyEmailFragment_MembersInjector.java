/*
 * Injects the presenter into a ForgetPassVerifyEmailFragment from a provider held for the life of
 * this injector. The presenter is the only field it sets.
 */
package co.brivenia.richmanmarket.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassVerifyEmailFragment_MembersInjector
    implements MembersInjector<ForgetPassVerifyEmailFragment> {
  private final Provider<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
      mPresenterProvider;

  public ForgetPassVerifyEmailFragment_MembersInjector(
      Provider<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>> mPresenterProvider) {
    // Skipped when assertions are off, which leaves a null provider to fail on the first
    // injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPassVerifyEmailFragment> create(
      Provider<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>> mPresenterProvider) {
    return new ForgetPassVerifyEmailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A null fragment is refused with a NullPointerException. Otherwise one provider call per
   * fragment fills mPresenter.
   */
  @Override
  public void injectMembers(ForgetPassVerifyEmailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
