/*
 * Sets the presenter and data manager fields of a ConditionFragment from two providers stored at
 * construction. Each injectMembers call fetches one value from each provider and assigns it
 * directly, so both fields must be visible within this package.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConditionFragment_MembersInjector implements MembersInjector<ConditionFragment> {
  private final Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
      mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ConditionFragment_MembersInjector(
      Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
          mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts are only checked when assertions are enabled. Otherwise a null provider shows
    // up as a NullPointerException on the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ConditionFragment> create(
      Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
          mPresenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ConditionFragment_MembersInjector(mPresenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ConditionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the data manager. If a provider throws, the fields after it stay
    // unset.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
