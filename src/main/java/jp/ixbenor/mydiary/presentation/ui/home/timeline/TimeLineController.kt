/*
 * Builds the Epoxy models for the diary timeline from a list of TimeLine items, emitting a header,
 * diary row or ad row according to each item's viewType; any other type produces nothing. Each
 * model id combines its binding model class name with the item's date, so a header and a diary on
 * the same date do not clash, while two items of the same type and date would share an id. Diary
 * rows get the view model and look up their entry through findDiaryByDate. isStickyHeader makes
 * header rows stick by checking the adapter's model type.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.Calendar
import java.util.Date
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TimelineAdviewBindingModel_
import jp.ixbenor.mydiary.TimelineBindingModel_
import jp.ixbenor.mydiary.TimelineHeaderBindingModel_
import jp.ixbenor.mydiary.timeline
import jp.ixbenor.mydiary.timelineAdview
import jp.ixbenor.mydiary.timelineHeader
import jp.ixbenor.mydiary.model.timeline.TimeLine
import jp.ixbenor.mydiary.model.timeline.TimeLineViewType
import jp.ixbenor.mydiary.theme.ThemeManager

class TimeLineController(val context: Context, private val viewModel: TimeLineControllerViewModel)
    : TypedEpoxyController<List<TimeLine>>(){

    override fun buildModels(diaryList: List<TimeLine>?) {
        val themeManager = ThemeManager(context)
        // Loaded from assets at most once per build, and only if a header is actually built.
        val font by lazy { Typeface.createFromAsset(context.assets, "OPTIMA.TTF") }

        // The map result is discarded; it runs only to add models. A null list builds an empty
        // timeline.
        diaryList?.map {

            when(it.viewType) {
                TimeLineViewType.DIARY_HEADER -> {

                    // The month of the item's date picks the header color from the theme's
                    // zero-based month color array.
                    val diarycalendar = Calendar.getInstance()
                    diarycalendar.time = Date(it.date)

                    timelineHeader {
                        id(TimelineHeaderBindingModel_::class.java.name, it.date)
                        font(font)
                        diaryDate(it.date)
                        backgroundColor(ContextCompat.getColor(context, themeManager.monthColors[diarycalendar.get(Calendar.MONTH)]))
                    }
                }
                TimeLineViewType.DIARY -> {
                    timeline {
                        id(TimelineBindingModel_::class.java.name, it.date)
                        viewModel(viewModel)
                        diaryDate(it.date)
                        diary(viewModel.findDiaryByDate(it.date))
                    }
                }
                TimeLineViewType.AD_VIEW -> {
                    timelineAdview {
                            id(TimelineAdviewBindingModel_::class.java.name, it.date)
                            // onBind runs every time the holder is bound; the childCount check
                            // stops a recycled container from receiving a second AdView, so an ad
                            // view is created and requested once per container.
                            onBind { _, holder, _ ->
                                val adContainer = holder.dataBinding.root.findViewById<LinearLayout>(R.id.timeLineAdView)
                                if (adContainer.childCount == 0) {
                                    val adView = AdView(context)
                                    adView.adSize = AdSize.SMART_BANNER
                                    adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"

                                    holder.dataBinding.root.findViewById<LinearLayout>(R.id.timeLineAdView).addView(adView)

                                    val adRequest = AdRequest.Builder().build()
                                    adView.loadAd(adRequest)
                                }
                            }
                        }
                }

                else -> {
                }
            }

        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Reads the model at the adapter position, so only header rows stay pinned while
        // scrolling.
        return adapter.getModelAtPosition(position) is TimelineHeaderBindingModel_
    }
}
