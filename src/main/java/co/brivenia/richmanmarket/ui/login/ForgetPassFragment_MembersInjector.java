/*
 * Gives a ForgetPassFragment its presenter, the single field this injector sets, from a provider
 * captured when the injector is built.
 */
package co.brivenia.richmanmarket.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassFragment_MembersInjector
    implements MembersInjector<ForgetPassFragment> {
  private final Provider<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
      mPresenterProvider;

  public ForgetPassFragment_MembersInjector(
      Provider<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
          mPresenterProvider) {
    // Only enforced with assertions enabled. Otherwise a null provider fails at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPassFragment> create(
      Provider<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
          mPresenterProvider) {
    return new ForgetPassFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Throws NullPointerException for a null fragment. Otherwise it calls the provider once and
   * stores the result in mPresenter.
   */
  @Override
  public void injectMembers(ForgetPassFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
