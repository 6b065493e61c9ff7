/*
 * Builds the per-activity Dagger graph from an ActivityModule. A caller must go through builder(),
 * set the module and a RepositoryComponent, then call build(), which rejects a missing one.
 * initialize wraps the module's Activity factory in DoubleCheck, so activity() returns one
 * instance for the life of this component. Each inject method runs a no-op members injector, so
 * injecting leaves the target's fields unchanged.
 */
package com.bravitix.gl.di.component;

import android.app.Activity;

import com.bravitix.gl.di.module.ActivityModule;
import com.bravitix.gl.di.module.ActivityModule_ActivityFactory;
import com.bravitix.gl.repository.RepositoryComponent;
import com.bravitix.gl.ui.home.HomeActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.ui.me.MineActivity;
import com.bravitix.gl.ui.me.PawChangeActivity;
import com.bravitix.gl.ui.me.PawUpdateActivity;
import com.bravitix.gl.ui.web.WebViewFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for one activity. The Activity is provided once per component (ActivityScoped). None
 * of the injected classes has an @Inject member, so every inject method is a no-op injector.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> activityProvider;

  private DaggerActivityComponent(Builder builder) {
    // Only checked when JVM assertions are enabled; build() has already ensured the builder is
    // complete.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result behind a lock, so repeated activity() calls on one
    // component return the same Activity and the factory runs at most once.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // The no-op injector sets nothing; an @Inject field later added to HomeActivity will stay
    // unset until this component provides a real injector.
    MembersInjectors.<HomeActivity>noOp().injectMembers(homeActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    MembersInjectors.<LoginActivity>noOp().injectMembers(loginActivity);
  }

  @Override
  public void inject(MineActivity mineActivity) {
    MembersInjectors.<MineActivity>noOp().injectMembers(mineActivity);
  }

  @Override
  public void inject(PawUpdateActivity pawUpdateActivity) {
    MembersInjectors.<PawUpdateActivity>noOp().injectMembers(pawUpdateActivity);
  }

  @Override
  public void inject(PawChangeActivity pawChangeActivity) {
    MembersInjectors.<PawChangeActivity>noOp().injectMembers(pawChangeActivity);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    MembersInjectors.<WebViewFragment>noOp().injectMembers(webViewFragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private RepositoryComponent repositoryComponent;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    /**
     * Both the module and the repository component must be set first, or this throws
     * IllegalStateException naming the first one missing.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryComponent == null) {
        throw new IllegalStateException(
            RepositoryComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a null module fails here, not later
      // in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder repositoryComponent(RepositoryComponent repositoryComponent) {
      // Also rejects null right away; build() then only has to catch a setter that was never
      // called.
      this.repositoryComponent = Preconditions.checkNotNull(repositoryComponent);
      return this;
    }
  }
}
