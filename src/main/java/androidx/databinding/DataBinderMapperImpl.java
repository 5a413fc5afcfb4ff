package androidx.databinding;

import android.view.View;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.*;

/** What the data binding compiler would generate for this app: layout id -> binding, root tag -> layout id. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main: return new ActivityMainBindingImpl(view, (b_2) component);
            case R.layout.adapter_shopping_cart: return new AbstractOnboardingBindingImpl(view, (b_2) component);
            case R.layout.bottom_sheet_layout_new: return new BottomSheetLayoutNewBindingImpl(view, (b_2) component);
            case R.layout.custom_list_dialog_layout: return new CustomListDialogBindingImpl(view, (b_2) component);
            case R.layout.fragment_account_delete_message: return new AccountDeleteBindingImpl(view, (b_2) component);
            case R.layout.fragment_all_colours_visualizer_base: return new FragmentAllColoursVisualizerBaseBindingImpl(view, (b_2) component);
            case R.layout.fragment_all_colours_wall: return new ProgressScreenBinding(view, (b_2) component);
            case R.layout.fragment_article_details: return new ArticleDetailsBinding(view, (b_2) component);
            case R.layout.fragment_articles_list: return new AbstractProgressListBindingImpl(view, (b_2) component);
            case R.layout.fragment_color_detail_page: return new FragmentColorDetailPageBindingImpl(view, (b_2) component);
            case R.layout.fragment_color_detail_page_combination_tab: return new ColorCombinationTabBindingImpl(view, (b_2) component);
            case R.layout.fragment_color_picker_tab: return new FragmentColorPickerTabBindingImpl(view, (b_2) component);
            case R.layout.fragment_color_pillar: return new FragmentColorPillarBindingImpl(view, (b_2) component);
            case R.layout.fragment_colour_accuracy: return new ColourAccuracyBindingImpl(view, (b_2) component);
            case R.layout.fragment_colour_scanner_choose_image: return new ColourScannerChooseImageBindingImpl(view, (b_2) component);
            case R.layout.fragment_colour_scanner_choose_image_redesign: return new ProductDetailBaseBindingImpl(view, (b_2) component);
            case R.layout.fragment_colour_search: return new FragmentColourSearchBindingImpl(view, (b_2) component);
            case R.layout.fragment_colour_selection: return new RecyclerBinding(view, (b_2) component);
            case R.layout.fragment_colour_wall_pillar: return new PaintMainBinding(view, (b_2) component);
            case R.layout.fragment_delete_account_warning: return new AbstractProgressButtonsBindingImpl(view, (b_2) component);
            case R.layout.fragment_delivery_options: return new FragmentDeliveryOptionsBindingImpl(view, (b_2) component);
            case R.layout.fragment_empty_search_result: return new FragmentEmptySearchResultBindingImpl(view, (b_2) component);
            case R.layout.fragment_forgot_password: return new ForgotPasswordBindingImpl(view, (b_2) component);
            case R.layout.fragment_search: return new SearchBindingImpl(view, (b_2) component);
            case R.layout.fragment_sign_up: return new ForgotPasswordBindingImpl(view, (b_2) component);
            case R.layout.fragment_sign_up_terms: return new LoginBindingImpl(view, (b_2) component);
            case R.layout.fragment_golden_questions: return new FragmentGoldenQuestionsBindingImpl(view, (b_2) component);
            case R.layout.fragment_home: return new HomeFragmentBindingImpl(view, (b_2) component);
            case R.layout.fragment_idea_details: return new IdeaDetailBindingImpl(view, (b_2) component);
            case R.layout.fragment_inspiration: return new RecyclerProgressBindingImpl(view, (b_2) component);
            case R.layout.fragment_inspiration_colors: return new ColorPaletteAllBinding(view, (b_2) component);
            case R.layout.fragment_landing_home: return new RecyclerBinding2(view, (b_2) component);
            case R.layout.fragment_login: return new LoginBindingImpl(view, (b_2) component);
            case R.layout.fragment_login_successful: return new LoginSuccessfulBindingImpl(view, (b_2) component);
            case R.layout.fragment_my_orders: return new FragmentMyOrdersBindingImpl(view, (b_2) component);
            case R.layout.fragment_my_projects: return new FragmentMyProjectsBindingImpl(view, (b_2) component);
            case R.layout.fragment_new_idea: return new NewIdeaBindingImpl(view, (b_2) component);
            case R.layout.fragment_news_letter_bottom_sheet: return new NewsLetterBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.fragment_nix_color_scan_result: return new CheckoutBaseBindingImpl(view, (b_2) component);
            case R.layout.fragment_shopping_cart: return new CheckoutBaseBindingImpl(view, (b_2) component);
            case R.layout.fragment_nix_devices_list_fragment: return new NixDeviceListBinding(view, (b_2) component);
            case R.layout.fragment_on_boarding_room_type: return new RoomTypeBinding(view, (b_2) component);
            case R.layout.fragment_onboarding_welcome: return new WelcomeBinding(view, (b_2) component);
            case R.layout.fragment_order_details: return new FragmentOrderDetailsBindingImpl(view, (b_2) component);
            case R.layout.fragment_order_summary: return new FragmentOrderSummaryBindingImpl(view, (b_2) component);
            case R.layout.fragment_paint_calculator: return new FragmentPaintCalculatorBindingImpl(view, (b_2) component);
            case R.layout.fragment_paint_estimate: return new FragmentPaintEstimateBindingImpl(view, (b_2) component);
            case R.layout.fragment_password_reset: return new PasswordResetBindingImpl(view, (b_2) component);
            case R.layout.fragment_payment: return new CheckoutStepsBindingImpl(view, (b_2) component);
            case R.layout.fragment_payment_confirmation: return new StepProgressBindingImpl(view, (b_2) component);
            case R.layout.fragment_product_compare: return new ProductCompareBinding(view, (b_2) component);
            case R.layout.fragment_product_details_page: return new ProductDetailsPageBindingImpl(view, (b_2) component);
            case R.layout.fragment_product_filter: return new FilterProductBinding(view, (b_2) component);
            case R.layout.fragment_product_list: return new ProductCompareBinding2(view, (b_2) component);
            case R.layout.fragment_product_quantity_paintcalc_section: return new ProductDetailsBinding(view, (b_2) component);
            case R.layout.fragment_product_store_paintcalc_section: return new StoreLocatorBindingImpl(view, (b_2) component);
            case R.layout.fragment_products_main: return new FragmentProductsMainBindingImpl(view, (b_2) component);
            case R.layout.fragment_recent_colours_bottom_sheet: return new FragmentRecentColoursBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.fragment_start_nix_color_scan: return new NixConnectBinding(view, (b_2) component);
            case R.layout.fragment_store_finder: return new MapBinding(view, (b_2) component);
            case R.layout.fragment_third_party_detail: return new FragmentThirdPartyDetailBindingImpl(view, (b_2) component);
            case R.layout.fragment_third_party_list: return new FragmentThirdPartyListBindingImpl(view, (b_2) component);
            case R.layout.fragment_tooltip: return new FragmentTooltipBindingImpl(view, (b_2) component);
            case R.layout.fragment_trends_color_of_the_year: return new FragmentTrendsColorOfTheYearBindingImpl(view, (b_2) component);
            case R.layout.fragment_user_profile: return new UserProfileBindingImpl(view, (b_2) component);
            case R.layout.fragment_video_guide: return new WidgetListBindingImpl(view, (b_2) component);
            case R.layout.full_screen_progress_bar: return new CyclicProgressBinding(view, (b_2) component);
            case R.layout.item_colour_holder_colors: return new ItemColourHolderColorsBindingImpl(view, (b_2) component);
            case R.layout.item_inner_child_color_pillar: return new ItemInnerChildColorPillarBindingImpl(view, (b_2) component);
            case R.layout.item_inner_child_color_wall: return new ItemInnerChildColorWallBindingImpl(view, (b_2) component);
            case R.layout.item_order_summary: return new OrderSummaryItemBindingImpl(view, (b_2) component);
            case R.layout.item_product_list: return new CheckableItemBindingImpl(view, (b_2) component);
            case R.layout.item_shopping_cart_discount_code: return new FormBaseBindingImpl(view, (b_2) component);
            case R.layout.item_video_guide: return new VideoGuideBinding(view, (b_2) component);
            case R.layout.layout_action_confirmation_bottomsheet: return new ConfirmationDialogBinding(view, (b_2) component);
            case R.layout.layout_add_notes_bottom_sheet: return new AddNoteSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_alert_dialog_delete_ideas: return new LayoutAlertDialogDeleteIdeasBindingImpl(view, (b_2) component);
            case R.layout.layout_all_colors: return new LoadingBindingImpl(view, (b_2) component);
            case R.layout.layout_bottom_sheet: return new ActionListBindingImpl(view, (b_2) component);
            case R.layout.layout_color_home: return new MainTabsBinding(view, (b_2) component);
            case R.layout.layout_colour_holder_component: return new ColorHolderBinding(view, (b_2) component);
            case R.layout.layout_disclaimer_bottomsheet: return new DisclaimerSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_enter_idea: return new LayoutEnterIdeaBindingImpl(view, (b_2) component);
            case R.layout.layout_height_width: return new LayoutHeightWidthBindingImpl(view, (b_2) component);
            case R.layout.layout_ideas_my_photos_action_bottomsheet: return new MyPhotoActionSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_item_color_grid_view: return new ColourGridItemBindingImpl(view, (b_2) component);
            case R.layout.layout_item_project_product_view: return new ProductListItemBinding(view, (b_2) component);
            case R.layout.layout_item_room_type: return new RoomItemBinding(view, (b_2) component);
            case R.layout.layout_more_options_bottom_sheet: return new MoreOptionsBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_new_project_bottom_sheet: return new NewProjectBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_order_summary_bottom_sheet: return new LayoutOrderSummaryBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.layout_pack_size: return new LayoutPackSizeBindingImpl(view, (b_2) component);
            case R.layout.layout_page_visualizer: return new LayoutPageVisualizerBindingImpl(view, (b_2) component);
            case R.layout.layout_total_area: return new PaintResultItemBindingImpl(view, (b_2) component);
            case R.layout.layout_visualizer_info_bottom_sheet: return new VisualizerInfoBottomSheetBindingImpl(view, (b_2) component);
            case R.layout.navigation_drawer: return new NavigationBindingImpl(view, (b_2) component);
            case R.layout.news_letter_layout: return new NewsLetterLayoutBindingImpl(view, (b_2) component);
            case R.layout.order_group_layout: return new OrderGroupBindingImpl(view, (b_2) component);
            case R.layout.personal_details_layout: return new PersonalDetailsBindingImpl(view, (b_2) component);
            case R.layout.product_color_section_product_detail_page: return new ProductColorSectionBindingImpl(view, (b_2) component);
            case R.layout.product_compare_card: return new ProductCardBindingImpl(view, (b_2) component);
            case R.layout.product_descripton_product_details_page_section: return new ProductDescriptonProductDetailsPageSectionBindingImpl(view, (b_2) component);
            case R.layout.product_details_page_market_section_layout: return new BuyFromRetailerBinding(view, (b_2) component);
            case R.layout.product_details_page_other_desc: return new HseBindingImpl(view, (b_2) component);
            case R.layout.product_details_page_other_description_section: return new LinearContainerItemBinding(view, (b_2) component);
            case R.layout.product_details_page_price_layout: return new ShoppingCartBindingImpl(view, (b_2) component);
            case R.layout.product_details_page_product_info_section: return new ProductDetailsPageProductInfoSectionBindingImpl(view, (b_2) component);
            case R.layout.product_details_page_special_section_parent: return new ProductDetailsPageSpecialSectionParentBindingImpl(view, (b_2) component);
            case R.layout.product_hazard_details_product_details_page_section: return new HazardSectionBindingImpl(view, (b_2) component);
            case R.layout.product_image_name_layout: return new AbstractTextBindingImpl(view, (b_2) component);
            case R.layout.product_type_header: return new ProductHeaderBindingImpl(view, (b_2) component);
            case R.layout.simple_error_dialog: return new TextButtonBindingImpl(view, (b_2) component);
            case R.layout.suggestion_bottomsheet_dialog: return new BottomSheetOkBinding(view, (b_2) component);
            case R.layout.title_desc_bottomsheet: return new TitleDescBottomsheetBindingImpl(view, (b_2) component);
            case R.layout.toolbar_with_back_button: return new ToolbarWithFilterBinding(view, (b_2) component);
            case R.layout.toolbar_with_clear_text: return new FilterPageBinding(view, (b_2) component);
            default: return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/navigation_drawer_0": return R.layout.navigation_drawer;
            case "layout/toolbar_with_back_button_0": return R.layout.toolbar_with_back_button;
            case "layout/personal_details_layout_0": return R.layout.personal_details_layout;
            case "layout/toolbar_with_clear_text_0": return R.layout.toolbar_with_clear_text;
            case "layout/full_screen_progress_bar_0": return R.layout.full_screen_progress_bar;
            case "layout/news_letter_layout_0": return R.layout.news_letter_layout;
            case "layout/product_compare_card_0": return R.layout.product_compare_card;
            case "layout/item_colour_holder_colors_0": return R.layout.item_colour_holder_colors;
            case "layout/item_inner_child_color_pillar_0": return R.layout.item_inner_child_color_pillar;
            case "layout/item_inner_child_color_wall_0": return R.layout.item_inner_child_color_wall;
            case "layout/layout_item_color_grid_view_0": return R.layout.layout_item_color_grid_view;
            case "layout/layout_height_width_0": return R.layout.layout_height_width;
            case "layout/order_group_layout_0": return R.layout.order_group_layout;
            case "layout/item_order_summary_0": return R.layout.item_order_summary;
            case "layout/layout_total_area_0": return R.layout.layout_total_area;
            case "layout/product_type_header_0": return R.layout.product_type_header;
            case "layout/layout_item_room_type_0": return R.layout.layout_item_room_type;
            case "layout/item_product_list_0": return R.layout.item_product_list;
            case "layout/adapter_shopping_cart_0": return R.layout.adapter_shopping_cart;
            case "layout/item_shopping_cart_discount_code_0": return R.layout.item_shopping_cart_discount_code;
            case "layout/item_video_guide_0": return R.layout.item_video_guide;
            case "layout/layout_item_project_product_view_0": return R.layout.layout_item_project_product_view;
            default: return 0;
        }
    }
}
