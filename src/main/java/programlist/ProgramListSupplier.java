/*
 * On each invoke, produces one value a program-list fragment needs: its screen configuration,
 * analytics properties, content type, tag suffix or title. Each value is read from the fragment's
 * navigation arguments or its NavController at the time of the call.
 */
package programlist;

import kotlin.collections.CollectionsKt;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.presentation.ui.common.base.Configuration;
import com.bumptech.glide.MemoryCategory;
import app.theme.StatusBarTheme;
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment;

import app.ext2.FragmentKt;
import app.ext2.StringExtensionsKt;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.text.StringsKt;
import app.sound.SoundType;
import app.analytics4.Audio;
import app.analytics4.DrabeRaOrigin;
import app.analytics4.PianoAnalytics;
import app.analytics4.PianoSetProperties;
import app.analytics4.VideoDestination;

/** Supplies one of several values derived from the fragment, chosen by {@code caseIndex}. */
public final class ProgramListSupplier implements Function0 {
  /**
   * 0 selects the configuration, 1 the analytics properties, 2 the content type, 3 the last tag
   * segment, and any other value the title.
   */
  public final int caseIndex;public final ProgramListFragment fragment;
/**
 * Each call builds its value anew; nothing is cached here.
 */
@Override
  public final Object invoke() {switch(caseIndex){case 0:SoundType soundType = SoundType.LISTING;
        boolean visibilityVariant = true;
        boolean canBeDownloaded = false;
        NavController safeNavController = FragmentKt.getSafeNavController(fragment);
        // False when no NavController is found; true only when the current graph's id is
        // R.id.homeFragment.
        boolean isTopLevel = safeNavController != null && safeNavController.getGraph().getId() == R.id.homeFragment;
        boolean canBeFavorite = false;
        return new Configuration(StatusBarTheme.DARK, StatusBarTheme.LIGHT, MemoryCategory.NORMAL, visibilityVariant, isTopLevel, canBeFavorite, soundType, canBeDownloaded, false);case 1:PianoAnalytics.ParcelableName.ParcelableNameCustom event = new PianoAnalytics.ParcelableName.ParcelableNameCustom(StringExtensionsKt.formatForTracking(fragment.getTitle()));
          // Any content type other than VIDEO is tracked as audio.
          PianoAnalytics.ParcelableLabel description = ((ProgramListFragmentArgs) fragment.getArgs().getValue()).getContentType() == ContentType.VIDEO ? VideoDestination.INSTANCE : Audio.INSTANCE;
          DrabeRaOrigin label = DrabeRaOrigin.CATEGORY_DETAILS;
          return new PianoSetProperties(event, description, label, null, null);case 2:ContentType visibilityKeyword = ((ProgramListFragmentArgs) fragment.getArgs().getValue()).getContentType();
            return visibilityKeyword;case 3:String navigator = ((ProgramListFragmentArgs) fragment.getArgs().getValue()).getTag();
              String[] cnt = new String[]{"/"};
              // Splits the tag on "/" and keeps the final piece, so "a/b/c" gives "c" and a tag
              // with no slash comes back whole.
              return (String) CollectionsKt.last(StringsKt.split(navigator, cnt, false, 0));default:String content = ((ProgramListFragmentArgs) fragment.getArgs().getValue()).getTitle();
                return content;}
  }public ProgramListSupplier(final ProgramListFragment fragment, final int caseIndex) {this.caseIndex = caseIndex;
this.fragment = fragment;}}
