/*
 * Reads a Game or Teaser back out of a Bundle under fixed string keys, using the getParcelable
 * overload that takes the expected class.
 */
package app.gamedetails;

import android.os.Bundle;

import com.ldf.solrevex.view.domain.model.Game;
import com.ldf.solrevex.view.domain.model.Teaser;

public abstract class BundleExtras {
    public static Object getGame(Bundle bundle) {
        return bundle.getParcelable("KEY_GAME", Game.class);
    }

    public static Object getTeaser(Bundle bundle) {
        return bundle.getParcelable("KEY_TEASER", Teaser.class);
    }
}
