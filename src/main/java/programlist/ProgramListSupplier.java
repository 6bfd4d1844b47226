package programlist;

import collections.ListExtensions;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.presentation.ui.common.base.Configuration;
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment;

import app.ext2.FragmentKt;
import app.ext2.StringExtensionsKt;
import kotlin.jvm.functions.Function0;
import navigation.NavController;
import regex.StringExtensions;
import app.sound.SoundType;
import app.analytics4.Audio;
import tracking.PageChapter;
import app.analytics4.PianoAnalytics;
import app.analytics4.PianoSetProperties;
import app.analytics4.VideoDestination;

/** Supplies one of several values derived from the fragment, chosen by {@code caseIndex}. */
public final class ProgramListSupplier implements Function0 {
  /**
   * Chooses which value invoke() returns; it is fixed when the object is built.
   */
  public final int caseIndex;public final ProgramListFragment fragment;
/**
 * Index 0 builds the fragment's Configuration, 1 its tracking properties, 2 the content type, 3
 * the last tag segment. Any other index returns the title argument.
 */
@Override
  public final Object invoke() {switch(caseIndex){case 0:SoundType soundType = SoundType.LISTING;
        boolean visibilityVariant = true;
        boolean canBeDownloaded = false;
        NavController safeNavController = FragmentKt.getSafeNavController(fragment);
        // Top level only when the nav graph's id is homeFragment; a missing nav controller counts
        // as not top level.
        boolean isTopLevel = safeNavController != null && safeNavController.getGraph().id == R.id.homeFragment;
        boolean canBeFavorite = false;
        return new Configuration(null, null, null, visibilityVariant, isTopLevel, canBeFavorite, soundType, canBeDownloaded, false, 423, null);case 1:PianoAnalytics.ParcelableName.ParcelableNameCustom event = new PianoAnalytics.ParcelableName.ParcelableNameCustom(StringExtensionsKt.formatForTracking((String) fragment.title.getValue()));
          // Video content is tracked as VideoDestination, every other content type as Audio.
          PianoAnalytics.ParcelableLabel description = ((ProgramListFragmentArgs) fragment.viewModelDelegate.getValue()).contentType == ContentType.VIDEO ? VideoDestination.INSTANCE : Audio.INSTANCE;
          PageChapter label = PageChapter.CATEGORY_DETAILS;
          return new PianoSetProperties(event, description, label, null, null, 24, null);case 2:ContentType visibilityKeyword = ((ProgramListFragmentArgs) fragment.viewModelDelegate.getValue()).contentType;
            return visibilityKeyword;case 3:String navigator = ((ProgramListFragmentArgs) fragment.viewModelDelegate.getValue()).tag;
              // Only the segment after the last "/" is returned: tag "a/b/c" gives "c", and a tag
              // with no "/" comes back whole.
              String[] cnt = new String[]{"/"};
              return (String) ListExtensions.last(StringExtensions.split(navigator, cnt, false, 0, 6, null));default:String content = ((ProgramListFragmentArgs) fragment.viewModelDelegate.getValue()).title;
                return content;}
  }public ProgramListSupplier(final ProgramListFragment fragment, final int caseIndex) {this.caseIndex = caseIndex;
this.fragment = fragment;}}
