/*
 * Sets the mPresenter field of a TemplateSecondFragment from a provider held since construction.
 * That presenter is typed against TemplateSecondContract, not TemplateContract. Each injectMembers
 * call reads the provider once.
 */
package co.brivenia.richmanmarket.ui.template;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateSecondFragment_MembersInjector
    implements MembersInjector<TemplateSecondFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<TemplateSecondContract.Presenter<
          TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
      mPresenterProvider;

  public TemplateSecondFragment_MembersInjector(
      Provider<TemplateSecondContract.Presenter<
              TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
          mPresenterProvider) {
    // Active only with assertions enabled; a null provider otherwise fails on first use.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateSecondFragment> create(
      Provider<TemplateSecondContract.Presenter<
              TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
          mPresenterProvider) {
    return new TemplateSecondFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateSecondFragment instance) {
    // Throws before the provider is touched, so a null fragment never causes a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
