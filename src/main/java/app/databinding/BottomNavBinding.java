/*
 * Abstract data-binding base that stores a material BottomNavigationView and a LinearLayout
 * container as final fields, passing 0 and the component to ViewDataBinding.
 * BottomNavLayoutBinding is its concrete form.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
  public final LinearLayout container;

  public BottomNavBinding(DataBindingComponent bindingComponent, View root, BottomNavigationView bottomNav,
      LinearLayout container) {
    super(root, 0, bindingComponent);
    this.bottomNav = bottomNav;
    this.container = container;
  }
}
