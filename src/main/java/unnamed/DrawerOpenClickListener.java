/*
 * Click listener that slides open the start-side drawer of the DrawerLayout passed to its
 * constructor.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class DrawerOpenClickListener implements View.OnClickListener {

  private DrawerLayout drawerLayout;

  public DrawerOpenClickListener(DrawerLayout drawerLayout) {
    this.drawerLayout = drawerLayout;
  }

  @Override
  public void onClick(View v) {

    // START follows layout direction, so in right-to-left locales the drawer opens from the right
    // edge.
    this.drawerLayout.openDrawer(GravityCompat.START);
  }
}
