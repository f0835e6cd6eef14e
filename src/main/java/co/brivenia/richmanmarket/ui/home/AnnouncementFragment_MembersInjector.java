/*
 * Populates an AnnouncementFragment with three values from providers: a presenter typed to
 * AnnouncementContract, a CompositeDisposable kept as disposeBag, and the DataManager. Unlike the
 * account, add-product and passport fragment injectors in the same package, it supplies no session
 * manager.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnnouncementFragment_MembersInjector
    implements MembersInjector<AnnouncementFragment> {
  private final Provider<
          AnnouncementContract.Presenter<
                  AnnouncementContract.View, AnnouncementContract.ActivityView>>
      mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AnnouncementFragment_MembersInjector(
      Provider<
              AnnouncementContract.Presenter<
                      AnnouncementContract.View, AnnouncementContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider gets through and
    // throws during injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AnnouncementFragment> create(
      Provider<
              AnnouncementContract.Presenter<
                      AnnouncementContract.View, AnnouncementContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AnnouncementFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AnnouncementFragment instance) {
    // Throwing before any provider call means no dependencies are created for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection queries all three providers once, presenter first; whether the values are
    // shared between fragments depends on the providers, not on this class.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
