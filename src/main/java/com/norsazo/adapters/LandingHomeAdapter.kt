/*
 * Builds the home screen's RecyclerView rows from LandingHomeItem entries, choosing one of eight
 * view-holder kinds by each item's type and binding that item's data into it. The constructor
 * copies its listeners and host fragment into companion-object fields, which the nested holder
 * classes read because they hold no adapter reference. An adapter must therefore exist before any
 * holder binds or handles a click, and each newer adapter replaces what every holder sees. List
 * rows wrap their data for a fresh InspirationAdapter2, while the project card, hue bar and tool
 * grid fill their own views.
 */
package com.norsazo.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsazo.analytics.AnalyticsTracker
import com.norsazo.cooper.sg.dulux.R
import com.norsazo.entity.colors.Family
import com.norsazo.entity.myidea.MyIdeaCustomClass
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails
import com.norsazo.framework.base.SimpleButton
import com.norsazo.framework.base.SimpleTextView
import com.norsazo.model.LandingHomeItem
import com.norsazo.model.LandingHomeListItem
import com.norsazo.model.ToolsSequence
import com.norsazo.utils.ImageLoader
import com.norsazo.utils.AppUtils
import com.norsazo.views.NewProjectBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeContentFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.wrappers.InstantApps
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.d_2
import java.io.File
import java.io.FileInputStream

/**
 * items is kept by reference and read on every count, type and bind call, so RecyclerView sees
 * changes to it only after the caller notifies the adapter.
 */
class LandingHomeAdapter<T>(val items: ArrayList<LandingHomeItem>, visualizerBtnListener: VisualizerButtonViewHolder.VisualizerButtonListener, hueBarItemListener: HueBarViewHolder.HueBarListener, homeItemClickListener: HomeItemClickListener,
                            homeContentFragment: HomeFragmentHost, recentlyViewedItemClickListener: InspirationAdapter2.RecentlyViewedListener, homesNavigationListener: HomeNavigationListener,homeFeedbackListener: HomeFeedbackListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each argument goes into a companion field rather than an instance field, so constructing a
     * second adapter overwrites the values for all holders, including holders created by an
     * earlier adapter.
     */
    init {
        fragment = homeContentFragment
        visualizerListener = visualizerBtnListener
        hueBarListener = hueBarItemListener
        clickListener = homeItemClickListener
        recentlyViewedListener = recentlyViewedItemClickListener
        navigationListener = homesNavigationListener
        feedbackListener = homeFeedbackListener
    }

    /**
     * Declares no members; the shown code only stores an instance in the companion's
     * feedbackListener.
     */
    interface HomeFeedbackListener{
        
    }

    /**
     * Declares no members; an instance is only stored in the companion's navigationListener.
     */
    interface HomeNavigationListener{
        
    }

    /**
     * Declares no members; an instance is only stored in the companion's clickListener.
     */
    interface HomeItemClickListener {
    }

    /**
     * An empty list yields zero rows; no placeholder row is added.
     */
    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * The returned type drives onCreateViewHolder: a type of 6 yields MyProjectsViewHolder, and
     * any value outside 1 to 7 falls through to FindYourColourViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The cast holds because onCreateViewHolder only returns LandingHomeViewHolder subclasses;
     * each call redraws the recycled holder from the item now at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LandingHomeViewHolder).bind(items[position])
    }

    /**
     * Every branch inflates with attachToRoot false, since RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: LandingHomeViewHolder

        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            1 -> {
                val visualizeNowView = inflater.inflate(R.layout.item_visualizer_button, parent, false)
                holder = VisualizerButtonViewHolder(visualizeNowView)
            }
            2 -> {
                val hueBarView = inflater.inflate(R.layout.item_hue_bar_home, parent, false)
                // The inflater is passed on so the hue bar can inflate one chip view per colour
                // family during bind.
                holder = HueBarViewHolder(inflater, hueBarView)
            }
            3 -> {
                // Recently viewed and inspiration rows share the item_home_list layout and differ
                // only in what their bind puts into it.
                holder = RecentlyViewedViewHolder(inflater.inflate(R.layout.item_home_list, parent, false))
            }
            4 -> {
                holder = InspirationViewHolder(inflater.inflate(R.layout.item_home_list, parent, false))
            }

            5 -> {
                holder = ArticleVideosViewHolder(inflater.inflate(R.layout.item_home_list_articles_videos, parent, false))
            }
            6 -> {
                holder = MyProjectsViewHolder(inflater.inflate(R.layout.item_my_projects, parent, false))
            }

            7 -> {
                holder = NewsletterViewHolder(inflater.inflate(R.layout.layout_newsletter, parent, false))
            }
            else -> {
                holder = FindYourColourViewHolder(inflater.inflate(R.layout.layout_find_your_colour, parent, false))
            }

        }
        return holder
    }

    /**
     * bind ignores the item, so every row of this type looks the same.
     */
    class VisualizerButtonViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val button = view.findViewById<MaterialButton>(R.id.visualizer_button)

        companion object {
            const val defaultValue = 0
        }

        override fun bind(item: LandingHomeItem) {
            button.text = d_2.s(context, "homepage_visualize_now_text")
            // A new DismissClickListener built with 1 is attached on each bind, replacing any
            // listener set by an earlier bind.
            button.setOnClickListener(DismissClickListener(1))
        }

        /**
         * Declares no members; an instance is only stored in the companion's visualizerListener.
         */
        interface VisualizerButtonListener {
        }

    }

    class HueBarViewHolder(private val inflater: LayoutInflater, view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val hueBarLayout = view.findViewById<LinearLayout>(R.id.home_page_hue_bar_layout)

        /**
         * Expects item.data to hold Family objects; each family with a complete chip colour
         * becomes one chip, added in list order, and its index i is what HueBarClickListener is
         * built with.
         */
        override fun bind(item: LandingHomeItem) {
            val colorFamilies = item.data
            // A null or empty list skips removeAllViews, so chips from an earlier bind of this
            // recycled holder stay on screen.
            if (!AppUtils.isCollectionEmpty(colorFamilies)) {
                // Clears chips from an earlier bind so rebinding does not append a second set.
                hueBarLayout.removeAllViews()
                for (i in colorFamilies.indices) {

                    val cSpace = (colorFamilies[i] as Family).chip
                    val red: Double? = cSpace.r
                    val blue: Double? = cSpace.b
                    val green: Double? = cSpace.g

                    // A null r, g or b ends the whole bind, not just this family: with five
                    // families where the third lacks green, only the first two chips are shown.
                    if (red == null || green == null || blue == null) return
                    val id = (colorFamilies[i] as Family).familyId
                    // With a null parent the attach flag has no effect; the chip is attached by
                    // addView below.
                    val hueBarView = inflater.inflate(R.layout.adapter_colour_hue_bar_for_product_to_color, null, true)
                    val colourHue = hueBarView.findViewById<View> (R.id.view_color_hue_bar_for_product_to_color)
                    // The chip's three Double components are turned into the background colour int
                    // by RgbColors.fromRgb.
                    colourHue.setBackgroundColor(com.norsazo.utils.RgbColors.fromRgb(red, green, blue))
                    hueBarView.setOnClickListener(HueBarClickListener(i))
                    hueBarLayout.addView(hueBarView)
                }
            }
        }

        /**
         * Declares no members; an instance is only stored in the companion's hueBarListener.
         */
        interface HueBarListener {
        }
    }


    /**
     * Wraps item.data in a LandingHomeListItem tagged RECENTLY_VIEWED_ITEM and shows it in a
     * nested vertical list under a fixed title.
     */
    class RecentlyViewedViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val titleView = view.findViewById<TextView>(R.id.home_list_title)
        val viewAllView = view.findViewById<TextView>(R.id.item_list_view_all)
        val recyclerView = view.findViewById<RecyclerView>(R.id.home_list_rv)
        /**
         * Replaced by a new InspirationAdapter2 on every bind; reading it before the first bind
         * throws.
         */
        lateinit var adapter: InspirationAdapter2<Any>

        override fun bind(item: LandingHomeItem) {
            val landingHomeListItem = LandingHomeListItem(LandingHomeListItem.ViewType.RECENTLY_VIEWED_ITEM.viewTypeId)
            landingHomeListItem.data = item.data
            //Set Title
            titleView.setText(d_2.s(context, "login_recent_view_text"))
            // The view-all link is hidden for this row; the inspiration and article rows show it
            // with a click handler.
            viewAllView.visibility = View.GONE

            // A new layout manager and adapter are made per bind, so the nested list restarts from
            // its top each time the row is rebound; scrollToPosition(0) only records that start
            // position until layout.
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            linearLayoutManager.scrollToPosition(0)
            // Clicks on nested items go to the shared recentlyViewedListener from the companion.
            adapter = InspirationAdapter2(landingHomeListItem, recentlyViewedListener)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
        }

    }

    /**
     * Same structure as the recently viewed row, tagged INSPIRATION_ITEM, with its view-all link
     * wired to ViewAllClickListener built with 0.
     */
    class InspirationViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val titleView = view.findViewById<TextView>(R.id.home_list_title)
        val viewAllView = view.findViewById<TextView>(R.id.item_list_view_all)
        val recyclerView = view.findViewById<RecyclerView>(R.id.home_list_rv)
        lateinit var adapter: InspirationAdapter2<Any>

        override fun bind(item: LandingHomeItem) {
            val collections = item.data

            val landingHomeListItem = LandingHomeListItem(LandingHomeListItem.ViewType.INSPIRATION_ITEM.viewTypeId)
            //Set Title
            titleView.setText(d_2.s(context, "collections_title"))
            viewAllView.setText(d_2.s(context, "homepage_view_all"))
            viewAllView.setOnClickListener(ViewAllClickListener(0))

            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            linearLayoutManager.scrollToPosition(0)
            // This cast checks at runtime only that data is a List; element types are not checked
            // here.
            landingHomeListItem.data = collections as List<Any>
            // Also uses recentlyViewedListener, so collection item clicks reach the same listener
            // as recently viewed ones.
            adapter = InspirationAdapter2(landingHomeListItem, recentlyViewedListener)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
        }

    }

    /**
     * Tagged ARTICLE_VIDEO_ITEM; its view-all link uses DismissClickListener built with 0 rather
     * than ViewAllClickListener.
     */
    class ArticleVideosViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val titleView = view.findViewById<TextView>(R.id.home_list_title)
        val recyclerView = view.findViewById<RecyclerView>(R.id.home_list_rv)
        val viewAllView = view.findViewById<TextView>(R.id.item_list_view_all)
        lateinit var adapter: InspirationAdapter2<Any>

        override fun bind(item: LandingHomeItem) {
            val articlesList = item.data
            //Set Title
            titleView.setText(d_2.s(context, "homepage_article_videos"))

            viewAllView.setText(d_2.s(context, "homepage_view_all"))
            viewAllView.setOnClickListener(DismissClickListener(0))

            val landingHomeListItem = LandingHomeListItem(LandingHomeListItem.ViewType.ARTICLE_VIDEO_ITEM.viewTypeId)

            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            linearLayoutManager.scrollToPosition(0)
            // As in the inspiration row, only the List type is checked by this cast.
            landingHomeListItem.data = articlesList as List<Any>
            adapter = InspirationAdapter2(landingHomeListItem, recentlyViewedListener)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter

        }
    }

    /**
     * Project card showing a count in its title and one of three states: no projects, the newest
     * visualized image, or a manage prompt when projects hold no images. The holder is its own
     * click listener for every tappable part.
     */
    class MyProjectsViewHolder(view: View) : LandingHomeViewHolder(view), View.OnClickListener {

        /**
         * Size of item.data, or 0 when data is null; it appears in the title, for example as "
         * (3)".
         */
        var itemCount: Int = 0
        val titleText = view.findViewById<SimpleTextView>(R.id.txt_title)
        val createProjectText = view.findViewById<SimpleTextView>(R.id.create_project_text)
        val noRecentProjectText = view.findViewById<SimpleTextView>(R.id.txt_no_recent_project)
        val manageProjectText = view.findViewById<SimpleTextView>(R.id.txt_manage_project)
        val createProjectLayout = view.findViewById<RelativeLayout>(R.id.rl_create_project)
        val noRecentProjectLayout = view.findViewById<RelativeLayout>(R.id.rl_no_recent_project)
        val manageProjectLayout = view.findViewById<RelativeLayout>(R.id.rl_manage_project)
        val recentProjectLayout = view.findViewById<FrameLayout>(R.id.fl_recent_project)
        val manageProjectButton = view.findViewById<SimpleButton>(R.id.btn_manage_project)
        val recentProjectButton = view.findViewById<SimpleButton>(R.id.btn_recent_project)

        companion object {
            // Shared by every instance of this holder and overwritten by each one's init, so bind
            // reads the context of the most recently created holder.
            lateinit var context: Context
        }

        init {
            context = view.context
        }

        override fun bind(item: LandingHomeItem) {

            // All six views route to onClick, which tells them apart by id; the listeners are set
            // again on every bind.
            createProjectLayout.setOnClickListener(this)
            recentProjectLayout.setOnClickListener(this)
            manageProjectLayout.setOnClickListener(this)
            noRecentProjectLayout.setOnClickListener(this)
            manageProjectButton.setOnClickListener(this)
            recentProjectButton.setOnClickListener(this)

            val items = item.data

            if (items != null) {
                itemCount = items.size
            } else {
                itemCount = 0
            }

            // With two projects the title reads the d_2.s text for this key followed by " (2)".
            titleText.setText(d_2.s(context, "mainmenu_userspacetitle") + " (${itemCount})")
            createProjectText.setText(d_2.s(context, "homepage_add_paint_job"))
            noRecentProjectText.setText(d_2.s(context, "homepage_no_recent_project"))
            manageProjectButton.setText(d_2.s(context, "homepage_manage_paint_job"))
            manageProjectText.setText(d_2.s(context, "homepage_no_visualized_image"))
            recentProjectButton.setText(d_2.s(context, "homepage_manage_paint_job"))

            // In an instant app a centring rule is added to the title's existing params, which are
            // assigned back so the layout picks the change up.
            if (InstantApps.isInstantApp(context)) {
                val params = titleText.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                titleText.layoutParams = params
            }

            // These locals shadow the fields of the same names and find the same views by id; the
            // code below uses the locals.
            val imageViewRecent = itemView.findViewById<ImageView>(R.id.iv_recent_project)
            val manageProjectLayout = itemView.findViewById<RelativeLayout>(R.id.rl_manage_project)
            val recentProjectLayout = itemView.findViewById<FrameLayout>(R.id.fl_recent_project)
            val noRecentProjectLayout = itemView.findViewById<RelativeLayout>(R.id.rl_no_recent_project)

            // Starts in the no-project state; the branches below then pick the final one.
            noRecentProjectLayout.visibility = View.VISIBLE
            recentProjectLayout.visibility = View.GONE
            manageProjectLayout.visibility = View.GONE

            if (items != null && items.size > 0) {
                // Flattens the image details of every visualization of every project into one
                // list; each element of items must be a MyIdeaCustomClass or the cast throws.
                val myIdeaVisualizationDetailsList = arrayListOf<MyIdeaVisualizationImageDetails>()
                for (myIdeaCustomClass in items) {
                    for (myIdeaVisualizationDetails in (myIdeaCustomClass as MyIdeaCustomClass).myIdeaVisualizationDetailsList) {
                        myIdeaVisualizationDetailsList.add(myIdeaVisualizationDetails.myIdeaVisualizationImageDetails)
                    }
                }
                // The ascending sort by timeStamp puts the newest image last, which is why each
                // lookup below reads index size - 1: stamps 5, 9, 7 sort to 5, 7, 9 and the image
                // stamped 9 is shown.
                myIdeaVisualizationDetailsList.sortBy { it.timeStamp }
                // Projects that exist but hold no visualizations reach the else branch and show
                // the manage state.
                if (myIdeaVisualizationDetailsList.size > 0) {
                    val context = itemView.context
                    var finalDrawable: Drawable? = null
                    // The labelled run lets the missing-file case leave early with finalDrawable
                    // still null, which clears the image view below.
                    run loadDrawable@{
                        try {
                            // The shared bitmap cache is checked first by image path, so a bitmap
                            // decoded on an earlier bind is reused.
                            var bitmap: Bitmap? = ImageLoader.BitmapCache.getInstance()[myIdeaVisualizationDetailsList[myIdeaVisualizationDetailsList.size - 1].imagePath]
                            if (bitmap == null) {
                                if (!File(myIdeaVisualizationDetailsList[myIdeaVisualizationDetailsList.size - 1].imagePath).exists()) {
                                    // No cached bitmap and no file: leave the drawable empty
                                    return@loadDrawable
                                } else {
                                    // A decoded bitmap is stored under the same path so later
                                    // binds hit the cache; a null decode result is not stored.
                                    bitmap = BitmapFactory.decodeStream(FileInputStream(File(myIdeaVisualizationDetailsList[myIdeaVisualizationDetailsList.size - 1].imagePath)))
                                    if (bitmap != null) {
                                        ImageLoader.BitmapCache.getInstance().put(myIdeaVisualizationDetailsList[myIdeaVisualizationDetailsList.size - 1].imagePath, bitmap)
                                    }

                                }
                            }
                            finalDrawable = BitmapDrawable(context.resources, bitmap)
                        } catch (e: Exception) {
                            // An error while opening or decoding the file is only printed;
                            // finalDrawable stays null and the image view is cleared.
                            e.printStackTrace()
                        }
                    }
                    // The synchronous drawable shows at once; Glide then loads the same path
                    // asynchronously with rounded corners and replaces it when ready.
                    imageViewRecent.setImageDrawable(finalDrawable)
                    val requestOptions = RequestOptions()
                    // The corner radius comes from a dimension resource, truncated to whole pixels
                    // by toInt.
                    val rounded = context.resources.getDimension(R.dimen.rounded_corners).toInt()
                    requestOptions.transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(rounded))

                    Glide.with(itemView.context).load(myIdeaVisualizationDetailsList[myIdeaVisualizationDetailsList.size - 1].imagePath).apply(requestOptions).into(imageViewRecent)
                    // Newest-image state: only the recent-project frame is visible.
                    noRecentProjectLayout.visibility = View.GONE
                    recentProjectLayout.visibility = View.VISIBLE
                    manageProjectLayout.visibility = View.GONE
                } else {
                    // Projects without any visualization: only the manage layout is visible.
                    noRecentProjectLayout.visibility = View.GONE
                    recentProjectLayout.visibility = View.GONE
                    manageProjectLayout.visibility = View.VISIBLE
                }
            } else {
                // Null or empty data: only the no-project layout is visible.
                noRecentProjectLayout.visibility = View.VISIBLE
                recentProjectLayout.visibility = View.GONE
                manageProjectLayout.visibility = View.GONE
            }
        }

        /**
         * Both branches cast the companion fragment to HomeContentFragment, so the host given to
         * the adapter must be one or a click throws ClassCastException.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.rl_create_project -> {
                    val fragment = fragment as HomeContentFragment
                    // The event is tracked before the login check, so it is recorded even when the
                    // user is sent to sign in.
                    AnalyticsTracker.getInstance().trackEvent("add_project")
                    // Only a user who is neither signed in nor a guest is sent to sign in; signed-in
                    // users and guests (local ideas) get the new-project sheet.
                    if (!fragment.loginState.isLoggedIn() && !fragment.loginState.isGuest) {
                        fragment.navigator.startLogin(fragment.activity, "LandingHomeFragment")
                        return
                    } else {
                        // The sheet's arguments carry isFromHomePage set to true.
                        val newProjectBottomSheet = NewProjectBottomSheet()
                        val bundle = Bundle()
                        bundle.putBoolean("isFromHomePage", true)
                        newProjectBottomSheet.arguments = bundle
                        // The sheet is shown through the parent fragment's manager; the !! throws
                        // if the host fragment has no parent.
                        newProjectBottomSheet.showSheet(fragment.parentFragment!!.fragmentManager)
                    }
                }
                // All five project-card views share one action.
                R.id.rl_no_recent_project, R.id.btn_manage_project, R.id.rl_manage_project, R.id.btn_recent_project, R.id.fl_recent_project -> {
                    val fragment = fragment as HomeContentFragment
                    AnalyticsTracker.getInstance().trackEvent("recent_project_open")
                    // Sign-in is required unless the user is logged in or a guest; otherwise the
                    // main activity checks bottom navigation item 3 and then navigates to tab 5.
                    if (!fragment.loginState.isLoggedIn() && !fragment.loginState.isGuest) {
                        fragment.navigator.startLogin(fragment.activity, "LandingHome")
                    } else {
                        (fragment.requireActivity() as MainActivity).checkBottomNavItem(3)
                        (fragment.requireActivity() as MainActivity).navigateToTab(5, null)
                    }
                }
            }
        }
    }

    /**
     * bind ignores the item; it only sets three texts and attaches CheckBoxClickHandler built with
     * 0 to the join button.
     */
    class NewsletterViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val header =view.findViewById<SimpleTextView>(R.id.newsletter_header)
        val subHeader = view.findViewById<SimpleTextView>(R.id.newsletter_sub_header)
        val joinButton = view.findViewById<MaterialButton>(R.id.btn_join_newsletter)

        override fun bind(item: LandingHomeItem) {
            header.text =  d_2.s(context, "newsletter_join")
            subHeader.text = d_2.s(context, "newsletter_join_home")
            joinButton.text = d_2.s(context, "login_email_text")
            joinButton.setOnClickListener(CheckBoxClickHandler(0))
        }

    }

    /**
     * A brand logo plus up to five tool slots, filled in order from item.data.
     */
    class FindYourColourViewHolder(view: View) : LandingHomeViewHolder(view) {

        val context = view.context
        val brandLogo = view.findViewById<ImageView>(R.id.brandLogo)
        val titleText = view.findViewById<TextView>(R.id.findYourColourTitle)
        val layout1 = view.findViewById<LinearLayout>(R.id.colour_tool_ll_1)
        val icon1 = view.findViewById<ImageView>(R.id.colour_tool_iv_1)
        val label1 = view.findViewById<TextView>(R.id.colour_tool_tv_1)
        val layout2 = view.findViewById<LinearLayout>(R.id.colour_tool_ll_2)
        val icon2 = view.findViewById<ImageView>(R.id.colour_tool_iv_2)
        val label2 = view.findViewById<TextView>(R.id.colour_tool_tv_2)
        val layout3 = view.findViewById<LinearLayout>(R.id.colour_tool_ll_3)
        val icon3 = view.findViewById<ImageView>(R.id.colour_tool_iv_3)
        val label3 = view.findViewById<TextView>(R.id.colour_tool_tv_3)
        val layout4 = view.findViewById<LinearLayout>(R.id.colour_tool_ll_4)
        val icon4 = view.findViewById<ImageView>(R.id.colour_tool_iv_4)
        val label4 = view.findViewById<TextView>(R.id.colour_tool_tv_4)
        val layout5 = view.findViewById<LinearLayout>(R.id.colour_tool_ll_5)
        val icon5 = view.findViewById<ImageView>(R.id.colour_tool_iv_5)
        val label5 = view.findViewById<TextView>(R.id.colour_tool_tv_5)

        override fun bind(item: LandingHomeItem) {
            titleText.text = d_2.s(context, "homepage_find_your_colour")

            // In an instant app the title's gravity is changed on its existing LinearLayout
            // params.
            if (InstantApps.isInstantApp(context)) {
                val params = (titleText.layoutParams as LinearLayout.LayoutParams)
                params.gravity = Gravity.CENTER
            }

            // Height is a fixed dimension, larger in an instant app; width depends on whether the
            // drawable is wider or taller than it is high.
            brandLogo.apply {
                val height = if (InstantApps.isInstantApp(context))
                    context.resources.getDimensionPixelSize(R.dimen.dimen_85dp)
                else context.resources.getDimensionPixelSize(R.dimen.dimen_60dp)

                // Integer division truncates: a 150 by 100 drawable gives 1 and takes the else
                // branch, so width equals height. Only a width at least twice the height gives a
                // ratio above 1, and any taller drawable gives 0.
                val aspectRatio = drawable.intrinsicWidth / drawable.intrinsicHeight

                val width = when  {
                    aspectRatio > 1 -> {
                        if (InstantApps.isInstantApp(context)) context.resources.getDimensionPixelSize(R.dimen.size_120dp)
                        else context.resources.getDimensionPixelSize(R.dimen.dimen_90dp)
                    }
                    aspectRatio < 1 -> {
                        if (InstantApps.isInstantApp(context)) context.resources.getDimensionPixelSize(R.dimen.dimen_100dp)
                        else context.resources.getDimensionPixelSize(R.dimen.dimen_90dp)
                    }
                    else -> height
                }
                // Both sizes are written into the logo's existing layout params.
                layoutParams.width = width
                layoutParams.height = height
            }

            // Each element must be a ToolsSequence; index j picks the slot, so the first five
            // elements fill slots 1 to 5 and any further ones are ignored.
            val articlesList = item.data
            for (j in 0 until articlesList.size) {
                val featureId = (articlesList[j] as ToolsSequence).featureId
                val label = (articlesList[j] as ToolsSequence).localeName
                // Slots without an element are not touched, so they keep whatever visibility the
                // layout or an earlier bind left them.
                when (j) {
                    0 -> {
                        layout1.visibility = View.VISIBLE
                        // Each slot uses its own listener class, built with that tool's featureId.
                        layout1.setOnClickListener(FirstToolClickListener(featureId))
                        icon1.setImageResource(featureIcon(featureId))
                        label1.text = label
                    }
                    1 -> {
                        layout2.visibility = View.VISIBLE
                        layout2.setOnClickListener(SecondToolClickListener(featureId))

                        icon2.setImageResource(featureIcon(featureId))
                        label2.text = label
                    }
                    2 -> {
                        layout3.visibility = View.VISIBLE
                        layout3.setOnClickListener(ThirdToolClickListener(featureId))
                        icon3.setImageResource(featureIcon(featureId))
                        label3.text = label
                    }
                    3 -> {
                        layout4.visibility = View.VISIBLE
                        layout4.setOnClickListener(FourthToolClickListener(featureId))
                        icon4.setImageResource(featureIcon(featureId))
                        label4.text = label
                    }
                    4 -> {
                        layout5.visibility = View.VISIBLE
                        layout5.setOnClickListener(FifthToolClickListener(featureId))
                        icon5.setImageResource(featureIcon(featureId))
                        label5.text = label
                    }
                }
            }
        }

        /**
         * Maps featureIds 2 to 5 to their icons; every other id, 1 included, gets ic_color_wall.
         */
        private fun featureIcon(featureId: Int): Int {
            return when(featureId) {
                2 -> R.drawable.ic_color_picker
                3 -> R.drawable.ic_color_sensor
                4 -> R.drawable.ic_color_finder
                5 -> R.drawable.ic_color_play
                else -> R.drawable.ic_color_wall
            }
        }
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing which kind of holder it
     * has.
     */
    abstract class LandingHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: LandingHomeItem)
    }

    /**
     * Written by the adapter's init and read by the holders; all are lateinit, so reading any
     * before the first adapter is constructed throws UninitializedPropertyAccessException.
     */
    companion object {

        lateinit var clickListener: HomeItemClickListener
        lateinit var visualizerListener: VisualizerButtonViewHolder.VisualizerButtonListener
        lateinit var hueBarListener: HueBarViewHolder.HueBarListener
        /**
         * Declared as HomeFragmentHost but cast to HomeContentFragment in
         * MyProjectsViewHolder.onClick.
         */
        lateinit var fragment: HomeFragmentHost
        lateinit var recentlyViewedListener: InspirationAdapter2.RecentlyViewedListener
        lateinit var navigationListener: HomeNavigationListener
        lateinit var feedbackListener: HomeFeedbackListener
    }

    /**
     * Declares no members; in the shown code the host is only used through the cast in
     * MyProjectsViewHolder.onClick.
     */
    interface HomeFragmentHost {
    }
}
