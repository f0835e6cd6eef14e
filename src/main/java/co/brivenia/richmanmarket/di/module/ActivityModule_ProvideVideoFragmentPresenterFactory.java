/*
 * Supplies a VideoContract presenter: get() passes the VideoPresenter from presenterProvider into
 * ActivityModule.provideVideoFragmentPresenter and returns what comes back. The module and
 * provider are fixed at construction, and nothing is cached between calls.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.intro.VideoContract;
import co.brivenia.richmanmarket.ui.intro.VideoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVideoFragmentPresenterFactory implements Factory<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<VideoPresenter<VideoContract.View, VideoContract.ActivityView>> presenterProvider;

  /**
   * These asserts are skipped unless assertions are enabled, so a null argument may be stored and
   * only fail in get().
   */
  public ActivityModule_ProvideVideoFragmentPresenterFactory(ActivityModule module, Provider<VideoPresenter<VideoContract.View, VideoContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView> get() {  
    // The provider is called before the module method. A null from the module is reported as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideVideoFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>> create(ActivityModule module, Provider<VideoPresenter<VideoContract.View, VideoContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideVideoFragmentPresenterFactory(module, presenterProvider);
  }
}
