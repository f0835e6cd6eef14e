/*
 * Sets the mPresenter field of a TemplateFragment from one presenter provider held since
 * construction. injectMembers is called once per fragment and reads the provider each time.
 */
package co.brivenia.richmanmarket.ui.template;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<TemplateContract.Presenter<
          TemplateContract.View, TemplateContract.ActivityView>>
      mPresenterProvider;

  public TemplateFragment_MembersInjector(
      Provider<TemplateContract.Presenter<
              TemplateContract.View, TemplateContract.ActivityView>>
          mPresenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateFragment> create(
      Provider<TemplateContract.Presenter<
              TemplateContract.View, TemplateContract.ActivityView>>
          mPresenterProvider) {
    return new TemplateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
