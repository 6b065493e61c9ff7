/*
 * Dagger component that injects the home, login, mine and two password activities, plus the web
 * view fragment. It is activity scoped and takes bindings from ActivityModule. Repository-level
 * objects come from RepositoryComponent, which must be supplied when the component is built.
 */
package com.bravitix.gl.di.component;

import android.app.Activity;

import com.bravitix.gl.di.module.ActivityModule;
import com.bravitix.gl.di.scope.ActivityScoped;
import com.bravitix.gl.repository.RepositoryComponent;
import com.bravitix.gl.ui.home.HomeActivity;
import com.bravitix.gl.ui.login.LoginActivity;
import com.bravitix.gl.ui.me.MineActivity;
import com.bravitix.gl.ui.me.PawChangeActivity;
import com.bravitix.gl.ui.me.PawUpdateActivity;
import com.bravitix.gl.ui.web.WebViewFragment;

import dagger.Component;

@ActivityScoped
@Component(dependencies = RepositoryComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity binding to code that holds this component.
     */
    Activity activity();

    void inject(HomeActivity homeActivity);
    void inject(LoginActivity loginActivity);
    void inject(MineActivity mineActivity);
    void inject(PawUpdateActivity pawUpdateActivity);
    void inject(PawChangeActivity pawChangeActivity);
    void inject(WebViewFragment webViewFragment);

}
