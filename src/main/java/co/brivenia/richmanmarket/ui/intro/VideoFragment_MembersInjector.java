/*
 * Supplies a VideoFragment with its VideoContract presenter and its session manager, both taken
 * from providers captured at construction. injectMembers calls each provider once per fragment.
 * Whether this fragment and IntroActivity get the same presenter therefore depends on what the
 * presenter provider returns.
 */
package co.brivenia.richmanmarket.ui.intro;

import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>>
      mPresenterProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  public VideoFragment_MembersInjector(
      Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>>
          mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    // As in the other injectors, these checks only run when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>>
          mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider, sessionAppProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before either provider is called.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }
}
