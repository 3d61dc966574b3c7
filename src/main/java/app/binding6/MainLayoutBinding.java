/*
 * Abstract base for the main layout binding, holding the drawer, app bar, content container,
 * bottom navigation, menu container and included toolbar binding, plus the bindable MainContract
 * view model that subclasses store in setVariable.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.contract.MainContract;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout contentContainer;
    public final DrawerLayout drawer;
    public final FrameLayout menuContainer;
    @Bindable
    public MainContract viewModel;

    /**
     * Binding object of the included toolbar layout, not a view.
     */
    public final LayoutMainToolbarBinding header;

    public MainLayoutBinding(Object obj, View view, AppBarLayout appBarLayout, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout, DrawerLayout drawerLayout, LayoutMainToolbarBinding header, FrameLayout frameLayout) {
        // Declares one observed field slot; the views are assigned once here, and as final fields
        // they are never replaced.
        super(obj, view, 1);
        this.appBar = appBarLayout;
        this.bottomNavigation = bottomNavigationView;
        this.contentContainer = constraintLayout;
        this.drawer = drawerLayout;
        this.header = header;
        this.menuContainer = frameLayout;
    }
}
