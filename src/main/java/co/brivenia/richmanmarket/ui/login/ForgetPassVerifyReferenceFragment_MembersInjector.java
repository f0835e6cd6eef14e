/*
 * Sets the presenter of a ForgetPassVerifyReferenceFragment from a provider stored at
 * construction. The presenter is the only field this injector writes, and it is fetched from the
 * provider again on each injectMembers call.
 */
package co.brivenia.richmanmarket.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPassVerifyReferenceFragment_MembersInjector
    implements MembersInjector<ForgetPassVerifyReferenceFragment> {
  private final Provider<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
      mPresenterProvider;

  public ForgetPassVerifyReferenceFragment_MembersInjector(
      Provider<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>> mPresenterProvider) {
    // Only checked with assertions enabled. Otherwise a null provider is kept and fails when
    // injectMembers calls get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPassVerifyReferenceFragment> create(
      Provider<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>> mPresenterProvider) {
    return new ForgetPassVerifyReferenceFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A null fragment raises NullPointerException before the provider is called.
   */
  @Override
  public void injectMembers(ForgetPassVerifyReferenceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
