/*
 * Renders two edito items through a BlockAdapter in a RecyclerView under Robolectric, then checks
 * the bound views and where a click goes. The helper builds programs that differ only in
 * availability. The test submits both items, forces a measure and layout so both view holders
 * exist, reads their views through ItemEditoBinding, and clicks the second item to see the
 * HomeActionListener receive that program, the content type and the position.
 */
package app.ui.viewholder

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.PianoClickInfo
import app.blocks.EditoItem
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ItemEditoBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Program
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockAdapterEditoTest {

    /**
     * Builds a Program whose only varying argument is availability; the sticker is expected to
     * show the third argument, "Nouveau".
     */
    private fun program(availability: Program.Availability) = Program(
        "Les Zinzins", "", "Nouveau", ContentType.VIDEO, "", emptyList(), "#000000", "#FFFFFF", "",
        "p1", "https://img/p1.jpg", "", "", "", "", "", emptyList(), "0", availability
    )

    @Test
    fun anEditoBlockBindsItsProgramAndHandsTheClickToTheHomeListener() {
        // Records each click as content, content type and adapter position, so the assertions can
        // see exactly what the adapter handed on.
        val clicks = mutableListOf<Triple<Content, ContentType, Int>>()
        val listener = object : HomeActionListener {
            override fun clickOnContent(content: Content, contentType: ContentType, piano: PianoClickInfo?, position: Int) {
                clicks += Triple(content, contentType, position)
            }
        }
        // The item layout is inflated under the app theme, so its theme attributes resolve as they
        // do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = BlockAdapter(Fragment(), BlockType.EDITO, ContentType.VIDEO, listener)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val replay = program(Program.Availability.Replay)
        // copy gives the second item its own id and name, so the click can be traced back to this
        // very instance.
        val svod = program(Program.Availability.Svod).copy(id = "p2", name = "Max")
        adapter.submitList(listOf(
            EditoItem(replay, PianoClickInfo(detailedPlacement = "edito"), zenneMexEnabled = true),
            EditoItem(svod, PianoClickInfo(detailedPlacement = "edito"), zenneMexEnabled = true)
        ))
        // Without an explicit measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; the 4000 px height leaves room for
        // both items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        val first = list.findViewHolderForAdapterPosition(0) as EditoViewHolder
        val second = list.findViewHolderForAdapterPosition(1) as EditoViewHolder
        val sticker = ItemEditoBinding.bind(first.itemView).sticker
        assertEquals("Nouveau" to View.VISIBLE, sticker.text.toString() to sticker.visibility)
        // The ZenneMex sticker shows only where the flag is on and the program is SVOD-only.
        assertEquals(View.GONE, ItemEditoBinding.bind(first.itemView).stickerZenneMex.visibility)
        assertEquals(View.VISIBLE, ItemEditoBinding.bind(second.itemView).stickerZenneMex.visibility)

        // The click must arrive exactly once and carry the svod instance itself (assertSame) with
        // position 1.
        second.itemView.performClick()
        assertEquals(1, clicks.size)
        assertSame(svod, clicks[0].first)
        assertEquals(ContentType.VIDEO to 1, clicks[0].second to clicks[0].third)
    }
}
