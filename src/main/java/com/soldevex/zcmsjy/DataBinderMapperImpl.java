/*
 * Maps Android layout resource ids and root-view tags to this package's data binding classes, and
 * answers the reverse and name lookups that the data binding runtime asks a DataBinderMapper for.
 * A static SparseIntArray turns each R.layout id into a local constant from 1 to 88. getDataBinder
 * switches on that constant, checks that the root view's tag is the exact string expected for that
 * layout, and constructs the matching BindingImpl. getLayoutId goes the other way, from tag string
 * to R.layout id, through a HashMap in a nested class, and convertBrIdToString names variable ids
 * through a second nested table. The lookup table, the switch and the tag map must list the same
 * layouts with the same tag strings, or a layout that resolves in one place fails in another.
 */
package com.soldevex.zcmsjy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.databinding.ActivityChargePriceItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCommentBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCommonTabViewpageBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCommonTabViewpageTopBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityContactUsBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseDetailBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseDetailRootItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseRootBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseRootChilditemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityCourseRootItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityFeedbackBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityForgetPwdBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityGradeItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityHelpBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityLearnCardItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityLiveCalendarBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityLoginBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityMainBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityMp3BindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityMyAcountBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityMyQuanBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityMyinfoBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityNewUserCourseItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityOrderConfirmBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityOrderDetailBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityPhoneLoginBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityPlayAllBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityPlayerwebviewBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityProductItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityRegisterBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivitySettingBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityShoppingCartBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivitySplashBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityTvclassItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdateGradeBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdatePaypwdBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdatePhonenumBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdatePwdBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdateSchoolBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdateSexBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityUpdateUsernameBindingImpl;
import com.soldevex.zcmsjy.databinding.ActivityWebviewBindingImpl;
import com.soldevex.zcmsjy.databinding.BotNavItemBindingImpl;
import com.soldevex.zcmsjy.databinding.CommonCourseRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.CommonRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.CommonRootRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.CourseLiveAgainItemBindingImpl;
import com.soldevex.zcmsjy.databinding.CourseRootRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.DailogCourseCommentListBindingImpl;
import com.soldevex.zcmsjy.databinding.DailogItemSelectBindingImpl;
import com.soldevex.zcmsjy.databinding.DailogKeyboardBindingImpl;
import com.soldevex.zcmsjy.databinding.DailogKeyboardTrdPwdBindingImpl;
import com.soldevex.zcmsjy.databinding.DailogOrderPayBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogBuyClassBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogConfirmBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogConfirmDeteleBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogConfirmXyBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogHuyanBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogNewUserBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogPictureBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogSelectCourseCommentListBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogSelectGradeClassBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogUpdateTipBindingImpl;
import com.soldevex.zcmsjy.databinding.DialogWechatBindingImpl;
import com.soldevex.zcmsjy.databinding.FraPersonalCenterBindingImpl;
import com.soldevex.zcmsjy.databinding.FragmentCourseClickBindingImpl;
import com.soldevex.zcmsjy.databinding.FragmentCourseIntroduceBindingImpl;
import com.soldevex.zcmsjy.databinding.FragmentLiveCourseRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.FragmentMessageItemBindingImpl;
import com.soldevex.zcmsjy.databinding.FragmentSelectionTopItemBindingImpl;
import com.soldevex.zcmsjy.databinding.HelpListChildItemBindingImpl;
import com.soldevex.zcmsjy.databinding.HelpListItemBindingImpl;
import com.soldevex.zcmsjy.databinding.LayoutBoxingImageBindingImpl;
import com.soldevex.zcmsjy.databinding.LearnClickItemBindingImpl;
import com.soldevex.zcmsjy.databinding.LearnLiveDateItemBindingImpl;
import com.soldevex.zcmsjy.databinding.LearnLiveItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyFileItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyOrderItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyOrderQuanItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyQuanItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyUseRecordItemBindingImpl;
import com.soldevex.zcmsjy.databinding.MyVedioItemBindingImpl;
import com.soldevex.zcmsjy.databinding.NobarCommonRelistBindingImpl;
import com.soldevex.zcmsjy.databinding.SelectionClassItemBindingImpl;
import com.soldevex.zcmsjy.databinding.ShoppingCartItemBindingImpl;
import com.soldevex.zcmsjy.databinding.TopNavItemBindingImpl;
import com.soldevex.zcmsjy.databinding.TraDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static, read-only tables, so one instance can serve every lookup. Each
 * method either returns a result built from those tables or signals "not mine" with null or 0,
 * which lets a caller holding several mappers move on to the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the switch in getDataBinder, numbered 1 to 88 with no gaps or repeats. The value
   * 0 is kept free on purpose: SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "unknown layout". A new constant must therefore be positive and
   * unused, or it will either be mistaken for a missing layout or select another layout's case.
   */
  private static final int LAYOUT_ACTIVITYCHARGEPRICEITEM = 1;

  private static final int LAYOUT_ACTIVITYCOMMENT = 2;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGE = 3;

  private static final int LAYOUT_ACTIVITYCOMMONTABVIEWPAGETOP = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCOURSEDETAILROOTITEM = 7;

  private static final int LAYOUT_ACTIVITYCOURSEITEM = 8;

  private static final int LAYOUT_ACTIVITYCOURSEROOT = 9;

  private static final int LAYOUT_ACTIVITYCOURSEROOTCHILDITEM = 10;

  private static final int LAYOUT_ACTIVITYCOURSEROOTITEM = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 13;

  private static final int LAYOUT_ACTIVITYGRADEITEM = 14;

  private static final int LAYOUT_ACTIVITYHELP = 15;

  private static final int LAYOUT_ACTIVITYLEARNCARDITEM = 16;

  private static final int LAYOUT_ACTIVITYLIVECALENDAR = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMP3 = 20;

  private static final int LAYOUT_ACTIVITYMYACOUNT = 21;

  /**
   * Declared before LAYOUT_ACTIVITYMYQUAN yet holds the larger value, 23 against 22. Declaration
   * order has no effect; only the value matters, and it must match both the put in the static
   * block and the case label that uses this name.
   */
  private static final int LAYOUT_ACTIVITYMYINFO = 23;

  /**
   * The value 22 places this layout just before activity_myinfo in numeric order, which is also
   * the order of their puts in the static block below.
   */
  private static final int LAYOUT_ACTIVITYMYQUAN = 22;

  private static final int LAYOUT_ACTIVITYNEWUSERCOURSEITEM = 24;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 25;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 26;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 27;

  private static final int LAYOUT_ACTIVITYPLAYALL = 28;

  private static final int LAYOUT_ACTIVITYPLAYERWEBVIEW = 29;

  private static final int LAYOUT_ACTIVITYPRODUCTITEM = 30;

  private static final int LAYOUT_ACTIVITYREGISTER = 31;

  private static final int LAYOUT_ACTIVITYSETTING = 32;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 33;

  private static final int LAYOUT_ACTIVITYSPLASH = 34;

  private static final int LAYOUT_ACTIVITYTVCLASSITEM = 35;

  private static final int LAYOUT_ACTIVITYUPDATEGRADE = 36;

  private static final int LAYOUT_ACTIVITYUPDATEPAYPWD = 37;

  private static final int LAYOUT_ACTIVITYUPDATEPHONENUM = 38;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 39;

  private static final int LAYOUT_ACTIVITYUPDATESCHOOL = 40;

  private static final int LAYOUT_ACTIVITYUPDATESEX = 41;

  private static final int LAYOUT_ACTIVITYUPDATEUSERNAME = 42;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 43;

  /**
   * Constants from here to the end follow the same rule as those above: each is a unique positive
   * int that appears once as a put value and once as a case label.
   */
  private static final int LAYOUT_BOTNAVITEM = 44;

  private static final int LAYOUT_COMMONCOURSERELIST = 45;

  private static final int LAYOUT_COMMONRELIST = 46;

  private static final int LAYOUT_COMMONROOTRELIST = 47;

  private static final int LAYOUT_COURSELIVEAGAINITEM = 48;

  private static final int LAYOUT_COURSEROOTRELIST = 49;

  private static final int LAYOUT_DAILOGCOURSECOMMENTLIST = 50;

  private static final int LAYOUT_DAILOGITEMSELECT = 51;

  private static final int LAYOUT_DAILOGKEYBOARD = 52;

  private static final int LAYOUT_DAILOGKEYBOARDTRDPWD = 53;

  private static final int LAYOUT_DAILOGORDERPAY = 54;

  private static final int LAYOUT_DIALOGBUYCLASS = 55;

  private static final int LAYOUT_DIALOGCONFIRM = 56;

  private static final int LAYOUT_DIALOGCONFIRMDETELE = 57;

  private static final int LAYOUT_DIALOGCONFIRMXY = 58;

  private static final int LAYOUT_DIALOGHUYAN = 59;

  private static final int LAYOUT_DIALOGNEWUSER = 60;

  private static final int LAYOUT_DIALOGPICTURE = 61;

  private static final int LAYOUT_DIALOGSELECTCOURSECOMMENTLIST = 62;

  private static final int LAYOUT_DIALOGSELECTGRADECLASS = 63;

  private static final int LAYOUT_DIALOGUPDATETIP = 64;

  private static final int LAYOUT_DIALOGWECHAT = 65;

  private static final int LAYOUT_FRAPERSONALCENTER = 66;

  private static final int LAYOUT_FRAGMENTCOURSECLICK = 67;

  private static final int LAYOUT_FRAGMENTCOURSEINTRODUCE = 68;

  private static final int LAYOUT_FRAGMENTLIVECOURSERELIST = 69;

  private static final int LAYOUT_FRAGMENTMESSAGEITEM = 70;

  private static final int LAYOUT_FRAGMENTSELECTIONTOPITEM = 71;

  private static final int LAYOUT_HELPLISTCHILDITEM = 72;

  private static final int LAYOUT_HELPLISTITEM = 73;

  private static final int LAYOUT_LAYOUTBOXINGIMAGE = 74;

  private static final int LAYOUT_LEARNCLICKITEM = 75;

  private static final int LAYOUT_LEARNLIVEDATEITEM = 76;

  private static final int LAYOUT_LEARNLIVEITEM = 77;

  private static final int LAYOUT_MYFILEITEM = 78;

  private static final int LAYOUT_MYORDERITEM = 79;

  private static final int LAYOUT_MYORDERQUANITEM = 80;

  private static final int LAYOUT_MYQUANITEM = 81;

  private static final int LAYOUT_MYUSERECORDITEM = 82;

  private static final int LAYOUT_MYVEDIOITEM = 83;

  private static final int LAYOUT_NOBARCOMMONRELIST = 84;

  private static final int LAYOUT_SELECTIONCLASSITEM = 85;

  private static final int LAYOUT_SHOPPINGCARTITEM = 86;

  private static final int LAYOUT_TOPNAVITEM = 87;

  /**
   * Highest local id. It equals the number of layouts, which is also the initial capacity given to
   * both lookup tables, so the 88 entries fit without the tables growing during class
   * initialization.
   */
  private static final int LAYOUT_TRADETAILITEM = 88;

  /**
   * Keyed by R.layout resource id, valued by the local constant above. Filled once in the static
   * initializer, which the JVM finishes before any thread can call a method of the class, and only
   * read afterwards. A layout id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Each put pairs a resource id from R.layout with its local constant. Putting the same
    // resource id twice would keep only the later value, so each layout must appear once here; the
    // switch only reaches a case whose constant was stored under the right key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_price_item, LAYOUT_ACTIVITYCHARGEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_viewpage, LAYOUT_ACTIVITYCOMMONTABVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_tab_viewpage_top, LAYOUT_ACTIVITYCOMMONTABVIEWPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_detail_root_item, LAYOUT_ACTIVITYCOURSEDETAILROOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_item, LAYOUT_ACTIVITYCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_root, LAYOUT_ACTIVITYCOURSEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_root_childitem, LAYOUT_ACTIVITYCOURSEROOTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_root_item, LAYOUT_ACTIVITYCOURSEROOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_item, LAYOUT_ACTIVITYGRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_card_item, LAYOUT_ACTIVITYLEARNCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_calendar, LAYOUT_ACTIVITYLIVECALENDAR);
    // Worked example: getDataBinder(component, view, R.layout.activity_login) reads 18 from this
    // entry, enters case LAYOUT_ACTIVITYLOGIN, and succeeds only if the view's tag is
    // "layout/activity_login_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mp3, LAYOUT_ACTIVITYMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_acount, LAYOUT_ACTIVITYMYACOUNT);
    // Stores 22 for activity_my_quan; the next line stores 23 for activity_myinfo, matching the
    // two constants whose declarations appear in the other order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_quan, LAYOUT_ACTIVITYMYQUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_course_item, LAYOUT_ACTIVITYNEWUSERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_all, LAYOUT_ACTIVITYPLAYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playerwebview, LAYOUT_ACTIVITYPLAYERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_item, LAYOUT_ACTIVITYPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tvclass_item, LAYOUT_ACTIVITYTVCLASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_grade, LAYOUT_ACTIVITYUPDATEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_paypwd, LAYOUT_ACTIVITYUPDATEPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phonenum, LAYOUT_ACTIVITYUPDATEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_school, LAYOUT_ACTIVITYUPDATESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_sex, LAYOUT_ACTIVITYUPDATESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_username, LAYOUT_ACTIVITYUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // From here the keys are layouts whose names do not start with activity_; the table treats
    // them no differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bot_nav_item, LAYOUT_BOTNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_course_relist, LAYOUT_COMMONCOURSERELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_relist, LAYOUT_COMMONRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_root_relist, LAYOUT_COMMONROOTRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_live_again_item, LAYOUT_COURSELIVEAGAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_root_relist, LAYOUT_COURSEROOTRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_course_comment_list, LAYOUT_DAILOGCOURSECOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_item_select, LAYOUT_DAILOGITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_keyboard, LAYOUT_DAILOGKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_keyboard_trd_pwd, LAYOUT_DAILOGKEYBOARDTRDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_order_pay, LAYOUT_DAILOGORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_class, LAYOUT_DIALOGBUYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_detele, LAYOUT_DIALOGCONFIRMDETELE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_xy, LAYOUT_DIALOGCONFIRMXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_huyan, LAYOUT_DIALOGHUYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture, LAYOUT_DIALOGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_course_comment_list, LAYOUT_DIALOGSELECTCOURSECOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_grade_class, LAYOUT_DIALOGSELECTGRADECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_tip, LAYOUT_DIALOGUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat, LAYOUT_DIALOGWECHAT);
    // A layout id is accepted here regardless of its name prefix; only the key, the constant and
    // the matching case tie a layout to its binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_personal_center, LAYOUT_FRAPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_click, LAYOUT_FRAGMENTCOURSECLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_introduce, LAYOUT_FRAGMENTCOURSEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_course_relist, LAYOUT_FRAGMENTLIVECOURSERELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_item, LAYOUT_FRAGMENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_top_item, LAYOUT_FRAGMENTSELECTIONTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_list_child_item, LAYOUT_HELPLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_list_item, LAYOUT_HELPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_boxing_image, LAYOUT_LAYOUTBOXINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_click_item, LAYOUT_LEARNCLICKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_live_date_item, LAYOUT_LEARNLIVEDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_live_item, LAYOUT_LEARNLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_file_item, LAYOUT_MYFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_item, LAYOUT_MYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_quan_item, LAYOUT_MYORDERQUANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_quan_item, LAYOUT_MYQUANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_use_record_item, LAYOUT_MYUSERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_vedio_item, LAYOUT_MYVEDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nobar_common_relist, LAYOUT_NOBARCOMMONRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_class_item, LAYOUT_SELECTIONCLASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_cart_item, LAYOUT_SHOPPINGCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_nav_item, LAYOUT_TOPNAVITEM);
    // Last of the 88 entries. A layout id that is not among them reads back as 0, and
    // getDataBinder then returns null without touching the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tra_detail_item, LAYOUT_TRADETAILITEM);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. It returns null for a layout
   * this mapper does not know, throws RuntimeException if a known layout's root has no tag, throws
   * IllegalArgumentException if the tag is not the one expected for that layout, and otherwise
   * returns a new BindingImpl created with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id stored in the table yields its constant, such as 6 for
    // R.layout.activity_course_detail; an id from another module or an unrelated layout yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on to read the tag, so asking about an unknown layout never fails, even
    // when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file produced it; every case below
      // compares against it.
      final Object tag = view.getTag();
      // Checked before the switch, so a known layout with an untagged root always throws this
      // RuntimeException rather than reaching its case's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next,
      // and a constant with no case label would drop to the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHARGEPRICEITEM: {
          // The literal is the receiver of equals, so the tag may be any Object; a tag that is not
          // this exact String, such as a tag of another type or another layout's tag string, fails
          // the test.
          if ("layout/activity_charge_price_item_0".equals(tag)) {
            return new ActivityChargePriceItemBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_comment_0" passed with
          // R.layout.activity_charge_price_item ends here with the message "The tag for
          // activity_charge_price_item is invalid. Received: layout/activity_comment_0".
          throw new IllegalArgumentException("The tag for activity_charge_price_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGE: {
          if ("layout/activity_common_tab_viewpage_0".equals(tag)) {
            return new ActivityCommonTabViewpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_viewpage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONTABVIEWPAGETOP: {
          if ("layout/activity_common_tab_viewpage_top_0".equals(tag)) {
            return new ActivityCommonTabViewpageTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_tab_viewpage_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive; the string must match, character for
        // character, the key in InnerLayoutIdLookup for the same layout.
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAILROOTITEM: {
          if ("layout/activity_course_detail_root_item_0".equals(tag)) {
            return new ActivityCourseDetailRootItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail_root_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEITEM: {
          if ("layout/activity_course_item_0".equals(tag)) {
            return new ActivityCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEROOT: {
          if ("layout/activity_course_root_0".equals(tag)) {
            return new ActivityCourseRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEROOTCHILDITEM: {
          if ("layout/activity_course_root_childitem_0".equals(tag)) {
            return new ActivityCourseRootChilditemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_root_childitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEROOTITEM: {
          if ("layout/activity_course_root_item_0".equals(tag)) {
            return new ActivityCourseRootItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_root_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADEITEM: {
          if ("layout/activity_grade_item_0".equals(tag)) {
            return new ActivityGradeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNCARDITEM: {
          if ("layout/activity_learn_card_item_0".equals(tag)) {
            return new ActivityLearnCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECALENDAR: {
          if ("layout/activity_live_calendar_0".equals(tag)) {
            return new ActivityLiveCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example of a passing call: layoutId R.layout.activity_main gives 19, the tag
        // "layout/activity_main_0" matches, and a new ActivityMainBindingImpl is returned; each
        // call creates a separate instance.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMP3: {
          if ("layout/activity_mp3_0".equals(tag)) {
            return new ActivityMp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mp3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACOUNT: {
          if ("layout/activity_my_acount_0".equals(tag)) {
            return new ActivityMyAcountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_acount is invalid. Received: " + tag);
        }
        // Case labels may come in any order; this case is reached for value 22 and the next for
        // 23, even though the constants were declared the other way round.
        case  LAYOUT_ACTIVITYMYQUAN: {
          if ("layout/activity_my_quan_0".equals(tag)) {
            return new ActivityMyQuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_quan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_myinfo_0".equals(tag)) {
            return new ActivityMyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUSERCOURSEITEM: {
          if ("layout/activity_new_user_course_item_0".equals(tag)) {
            return new ActivityNewUserCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYALL: {
          if ("layout/activity_play_all_0".equals(tag)) {
            return new ActivityPlayAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_all is invalid. Received: " + tag);
        }
        // As in every case, the binding class is chosen by the local constant and guarded by the
        // tag, so the view passed in must be the root inflated from this layout.
        case  LAYOUT_ACTIVITYPLAYERWEBVIEW: {
          if ("layout/activity_playerwebview_0".equals(tag)) {
            return new ActivityPlayerwebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playerwebview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTITEM: {
          if ("layout/activity_product_item_0".equals(tag)) {
            return new ActivityProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVCLASSITEM: {
          if ("layout/activity_tvclass_item_0".equals(tag)) {
            return new ActivityTvclassItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tvclass_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEGRADE: {
          if ("layout/activity_update_grade_0".equals(tag)) {
            return new ActivityUpdateGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPAYPWD: {
          if ("layout/activity_update_paypwd_0".equals(tag)) {
            return new ActivityUpdatePaypwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_paypwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONENUM: {
          if ("layout/activity_update_phonenum_0".equals(tag)) {
            return new ActivityUpdatePhonenumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phonenum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if ("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESCHOOL: {
          if ("layout/activity_update_school_0".equals(tag)) {
            return new ActivityUpdateSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESEX: {
          if ("layout/activity_update_sex_0".equals(tag)) {
            return new ActivityUpdateSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERNAME: {
          if ("layout/activity_update_username_0".equals(tag)) {
            return new ActivityUpdateUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The tag string is built from the layout's resource name exactly as written,
        // "bot_nav_item", with no other prefix.
        case  LAYOUT_BOTNAVITEM: {
          if ("layout/bot_nav_item_0".equals(tag)) {
            return new BotNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bot_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCOURSERELIST: {
          if ("layout/common_course_relist_0".equals(tag)) {
            return new CommonCourseRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_course_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRELIST: {
          if ("layout/common_relist_0".equals(tag)) {
            return new CommonRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONROOTRELIST: {
          if ("layout/common_root_relist_0".equals(tag)) {
            return new CommonRootRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_root_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELIVEAGAINITEM: {
          if ("layout/course_live_again_item_0".equals(tag)) {
            return new CourseLiveAgainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_live_again_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEROOTRELIST: {
          if ("layout/course_root_relist_0".equals(tag)) {
            return new CourseRootRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_root_relist is invalid. Received: " + tag);
        }
        // The tag string must be spelled exactly as the layout's resource name is spelled here, or
        // this case throws even for the correct view.
        case  LAYOUT_DAILOGCOURSECOMMENTLIST: {
          if ("layout/dailog_course_comment_list_0".equals(tag)) {
            return new DailogCourseCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_course_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGITEMSELECT: {
          if ("layout/dailog_item_select_0".equals(tag)) {
            return new DailogItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGKEYBOARD: {
          if ("layout/dailog_keyboard_0".equals(tag)) {
            return new DailogKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGKEYBOARDTRDPWD: {
          if ("layout/dailog_keyboard_trd_pwd_0".equals(tag)) {
            return new DailogKeyboardTrdPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_keyboard_trd_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGORDERPAY: {
          if ("layout/dailog_order_pay_0".equals(tag)) {
            return new DailogOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYCLASS: {
          if ("layout/dialog_buy_class_0".equals(tag)) {
            return new DialogBuyClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_class is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        // The spelling in the tag literal, the error message and the sKeys key for this layout
        // must stay identical for getLayoutId and getDataBinder to agree.
        case  LAYOUT_DIALOGCONFIRMDETELE: {
          if ("layout/dialog_confirm_detele_0".equals(tag)) {
            return new DialogConfirmDeteleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_detele is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMXY: {
          if ("layout/dialog_confirm_xy_0".equals(tag)) {
            return new DialogConfirmXyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_xy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHUYAN: {
          if ("layout/dialog_huyan_0".equals(tag)) {
            return new DialogHuyanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_huyan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSER: {
          if ("layout/dialog_new_user_0".equals(tag)) {
            return new DialogNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTURE: {
          if ("layout/dialog_picture_0".equals(tag)) {
            return new DialogPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCOURSECOMMENTLIST: {
          if ("layout/dialog_select_course_comment_list_0".equals(tag)) {
            return new DialogSelectCourseCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_course_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTGRADECLASS: {
          if ("layout/dialog_select_grade_class_0".equals(tag)) {
            return new DialogSelectGradeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_grade_class is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATETIP: {
          if ("layout/dialog_update_tip_0".equals(tag)) {
            return new DialogUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHAT: {
          if ("layout/dialog_wechat_0".equals(tag)) {
            return new DialogWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat is invalid. Received: " + tag);
        }
        // The comparison does not depend on the name prefix; any layout in the table is checked
        // the same way.
        case  LAYOUT_FRAPERSONALCENTER: {
          if ("layout/fra_personal_center_0".equals(tag)) {
            return new FraPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECLICK: {
          if ("layout/fragment_course_click_0".equals(tag)) {
            return new FragmentCourseClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_click is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEINTRODUCE: {
          if ("layout/fragment_course_introduce_0".equals(tag)) {
            return new FragmentCourseIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECOURSERELIST: {
          if ("layout/fragment_live_course_relist_0".equals(tag)) {
            return new FragmentLiveCourseRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_course_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEITEM: {
          if ("layout/fragment_message_item_0".equals(tag)) {
            return new FragmentMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONTOPITEM: {
          if ("layout/fragment_selection_top_item_0".equals(tag)) {
            return new FragmentSelectionTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPLISTCHILDITEM: {
          if ("layout/help_list_child_item_0".equals(tag)) {
            return new HelpListChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_list_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPLISTITEM: {
          if ("layout/help_list_item_0".equals(tag)) {
            return new HelpListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_list_item is invalid. Received: " + tag);
        }
        // A view whose tag belongs to another known layout still fails here, because each case
        // accepts only its own string.
        case  LAYOUT_LAYOUTBOXINGIMAGE: {
          if ("layout/layout_boxing_image_0".equals(tag)) {
            return new LayoutBoxingImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_boxing_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNCLICKITEM: {
          if ("layout/learn_click_item_0".equals(tag)) {
            return new LearnClickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_click_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNLIVEDATEITEM: {
          if ("layout/learn_live_date_item_0".equals(tag)) {
            return new LearnLiveDateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_live_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNLIVEITEM: {
          if ("layout/learn_live_item_0".equals(tag)) {
            return new LearnLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFILEITEM: {
          if ("layout/my_file_item_0".equals(tag)) {
            return new MyFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERITEM: {
          if ("layout/my_order_item_0".equals(tag)) {
            return new MyOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERQUANITEM: {
          if ("layout/my_order_quan_item_0".equals(tag)) {
            return new MyOrderQuanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_quan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYQUANITEM: {
          if ("layout/my_quan_item_0".equals(tag)) {
            return new MyQuanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_quan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYUSERECORDITEM: {
          if ("layout/my_use_record_item_0".equals(tag)) {
            return new MyUseRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_use_record_item is invalid. Received: " + tag);
        }
        // The class constructed depends only on the matched case; component is passed through
        // unchanged and may be whatever the caller supplied.
        case  LAYOUT_MYVEDIOITEM: {
          if ("layout/my_vedio_item_0".equals(tag)) {
            return new MyVedioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_vedio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOBARCOMMONRELIST: {
          if ("layout/nobar_common_relist_0".equals(tag)) {
            return new NobarCommonRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nobar_common_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONCLASSITEM: {
          if ("layout/selection_class_item_0".equals(tag)) {
            return new SelectionClassItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_class_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGCARTITEM: {
          if ("layout/shopping_cart_item_0".equals(tag)) {
            return new ShoppingCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_cart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPNAVITEM: {
          if ("layout/top_nav_item_0".equals(tag)) {
            return new TopNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_nav_item is invalid. Received: " + tag);
        }
        // Case for the highest constant, 88; adding a layout means adding a case like this one
        // together with its constant, its put, its sKeys entry and its import.
        case  LAYOUT_TRADETAILITEM: {
          if ("layout/tra_detail_item_0".equals(tag)) {
            return new TraDetailItemBindingImpl(component, view);
          }
          // Reached only when a tag was present but did not match; the message repeats the
          // received tag so the mismatching layout can be identified.
          throw new IllegalArgumentException("The tag for tra_detail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null when the array is null
   * or empty, and when the layout id is unknown; for a known layout it requires the first view to
   * carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so neither the table nor any view is read when there is nothing to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for unknown ids, the local constant otherwise.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view lacks a tag throws before
      // the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for any layout, after the tag check passes, control
      // reaches the final return and this overload yields null.
      switch(localizedLayoutId) {
      }
    }
    // Common exit for unknown layouts, and, because the switch above has no cases, for known ones
    // as well.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into the R.layout id of the
   * layout that produced it. It returns 0 for a null tag and for any string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup so a null tag gives the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and fills its map. Example:
    // "layout/activity_login_0" yields R.layout.activity_login, and passing that id to
    // getDataBinder leads to case 18.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map, which is turned into 0 here rather than unboxed, so
    // an unknown tag never raises an exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name through InnerBrLookup. Ids 0 and 1 have names; any
   * other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Example: 1 gives "listener", 0 gives "_all",
    // and 2 gives null. The first call loads InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that the caller should consult as well as this one, here the base adapters
   * mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object is created on every call, so callers that need one shared instance must
    // keep the one they receive.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table for convertBrIdToString. As a static nested class it is initialized only when
   * first used, so its table is not built until the first name lookup.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by variable id, valued by the variable's name; holds the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all".
      sKeys.put(0, "_all");
      // Id 1 maps to "listener"; convertBrIdToString returns null for any id without a put here.
      sKeys.put(1, "listener");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. Like InnerBrLookup it is initialized on first
   * use, so getDataBinder, which never touches it, does not pay for building it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a HashMap created with capacity 88 uses 128 buckets
     * and resizes only above 96 entries, so the 88 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key must be the same string the matching case in getDataBinder compares against, and
      // each value the same resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Putting the
      // same key twice would keep only the later layout id.
      sKeys.put("layout/activity_charge_price_item_0", com.soldevex.zcmsjy.R.layout.activity_charge_price_item);
      sKeys.put("layout/activity_comment_0", com.soldevex.zcmsjy.R.layout.activity_comment);
      sKeys.put("layout/activity_common_tab_viewpage_0", com.soldevex.zcmsjy.R.layout.activity_common_tab_viewpage);
      sKeys.put("layout/activity_common_tab_viewpage_top_0", com.soldevex.zcmsjy.R.layout.activity_common_tab_viewpage_top);
      sKeys.put("layout/activity_contact_us_0", com.soldevex.zcmsjy.R.layout.activity_contact_us);
      sKeys.put("layout/activity_course_detail_0", com.soldevex.zcmsjy.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_detail_root_item_0", com.soldevex.zcmsjy.R.layout.activity_course_detail_root_item);
      sKeys.put("layout/activity_course_item_0", com.soldevex.zcmsjy.R.layout.activity_course_item);
      sKeys.put("layout/activity_course_root_0", com.soldevex.zcmsjy.R.layout.activity_course_root);
      sKeys.put("layout/activity_course_root_childitem_0", com.soldevex.zcmsjy.R.layout.activity_course_root_childitem);
      sKeys.put("layout/activity_course_root_item_0", com.soldevex.zcmsjy.R.layout.activity_course_root_item);
      sKeys.put("layout/activity_feedback_0", com.soldevex.zcmsjy.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_pwd_0", com.soldevex.zcmsjy.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_grade_item_0", com.soldevex.zcmsjy.R.layout.activity_grade_item);
      sKeys.put("layout/activity_help_0", com.soldevex.zcmsjy.R.layout.activity_help);
      sKeys.put("layout/activity_learn_card_item_0", com.soldevex.zcmsjy.R.layout.activity_learn_card_item);
      sKeys.put("layout/activity_live_calendar_0", com.soldevex.zcmsjy.R.layout.activity_live_calendar);
      // Example round trip: getLayoutId("layout/activity_login_0") returns
      // R.layout.activity_login, and getDataBinder with that id and a view carrying the same tag
      // returns an ActivityLoginBindingImpl.
      sKeys.put("layout/activity_login_0", com.soldevex.zcmsjy.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.soldevex.zcmsjy.R.layout.activity_main);
      sKeys.put("layout/activity_mp3_0", com.soldevex.zcmsjy.R.layout.activity_mp3);
      sKeys.put("layout/activity_my_acount_0", com.soldevex.zcmsjy.R.layout.activity_my_acount);
      // Entries here may be listed in any order; each key maps to exactly one layout, as with
      // activity_my_quan and activity_myinfo on the next line.
      sKeys.put("layout/activity_my_quan_0", com.soldevex.zcmsjy.R.layout.activity_my_quan);
      sKeys.put("layout/activity_myinfo_0", com.soldevex.zcmsjy.R.layout.activity_myinfo);
      sKeys.put("layout/activity_new_user_course_item_0", com.soldevex.zcmsjy.R.layout.activity_new_user_course_item);
      sKeys.put("layout/activity_order_confirm_0", com.soldevex.zcmsjy.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_detail_0", com.soldevex.zcmsjy.R.layout.activity_order_detail);
      sKeys.put("layout/activity_phone_login_0", com.soldevex.zcmsjy.R.layout.activity_phone_login);
      sKeys.put("layout/activity_play_all_0", com.soldevex.zcmsjy.R.layout.activity_play_all);
      sKeys.put("layout/activity_playerwebview_0", com.soldevex.zcmsjy.R.layout.activity_playerwebview);
      sKeys.put("layout/activity_product_item_0", com.soldevex.zcmsjy.R.layout.activity_product_item);
      sKeys.put("layout/activity_register_0", com.soldevex.zcmsjy.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.soldevex.zcmsjy.R.layout.activity_setting);
      sKeys.put("layout/activity_shopping_cart_0", com.soldevex.zcmsjy.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_splash_0", com.soldevex.zcmsjy.R.layout.activity_splash);
      sKeys.put("layout/activity_tvclass_item_0", com.soldevex.zcmsjy.R.layout.activity_tvclass_item);
      sKeys.put("layout/activity_update_grade_0", com.soldevex.zcmsjy.R.layout.activity_update_grade);
      sKeys.put("layout/activity_update_paypwd_0", com.soldevex.zcmsjy.R.layout.activity_update_paypwd);
      sKeys.put("layout/activity_update_phonenum_0", com.soldevex.zcmsjy.R.layout.activity_update_phonenum);
      sKeys.put("layout/activity_update_pwd_0", com.soldevex.zcmsjy.R.layout.activity_update_pwd);
      sKeys.put("layout/activity_update_school_0", com.soldevex.zcmsjy.R.layout.activity_update_school);
      sKeys.put("layout/activity_update_sex_0", com.soldevex.zcmsjy.R.layout.activity_update_sex);
      sKeys.put("layout/activity_update_username_0", com.soldevex.zcmsjy.R.layout.activity_update_username);
      sKeys.put("layout/activity_webview_0", com.soldevex.zcmsjy.R.layout.activity_webview);
      // A tag string missing from this map makes getLayoutId return 0 even if getDataBinder would
      // accept the same tag.
      sKeys.put("layout/bot_nav_item_0", com.soldevex.zcmsjy.R.layout.bot_nav_item);
      sKeys.put("layout/common_course_relist_0", com.soldevex.zcmsjy.R.layout.common_course_relist);
      sKeys.put("layout/common_relist_0", com.soldevex.zcmsjy.R.layout.common_relist);
      sKeys.put("layout/common_root_relist_0", com.soldevex.zcmsjy.R.layout.common_root_relist);
      sKeys.put("layout/course_live_again_item_0", com.soldevex.zcmsjy.R.layout.course_live_again_item);
      sKeys.put("layout/course_root_relist_0", com.soldevex.zcmsjy.R.layout.course_root_relist);
      // The key keeps the layout's resource name exactly as spelled, matching the literal in the
      // corresponding case.
      sKeys.put("layout/dailog_course_comment_list_0", com.soldevex.zcmsjy.R.layout.dailog_course_comment_list);
      sKeys.put("layout/dailog_item_select_0", com.soldevex.zcmsjy.R.layout.dailog_item_select);
      sKeys.put("layout/dailog_keyboard_0", com.soldevex.zcmsjy.R.layout.dailog_keyboard);
      sKeys.put("layout/dailog_keyboard_trd_pwd_0", com.soldevex.zcmsjy.R.layout.dailog_keyboard_trd_pwd);
      sKeys.put("layout/dailog_order_pay_0", com.soldevex.zcmsjy.R.layout.dailog_order_pay);
      sKeys.put("layout/dialog_buy_class_0", com.soldevex.zcmsjy.R.layout.dialog_buy_class);
      sKeys.put("layout/dialog_confirm_0", com.soldevex.zcmsjy.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_confirm_detele_0", com.soldevex.zcmsjy.R.layout.dialog_confirm_detele);
      sKeys.put("layout/dialog_confirm_xy_0", com.soldevex.zcmsjy.R.layout.dialog_confirm_xy);
      sKeys.put("layout/dialog_huyan_0", com.soldevex.zcmsjy.R.layout.dialog_huyan);
      sKeys.put("layout/dialog_new_user_0", com.soldevex.zcmsjy.R.layout.dialog_new_user);
      sKeys.put("layout/dialog_picture_0", com.soldevex.zcmsjy.R.layout.dialog_picture);
      sKeys.put("layout/dialog_select_course_comment_list_0", com.soldevex.zcmsjy.R.layout.dialog_select_course_comment_list);
      sKeys.put("layout/dialog_select_grade_class_0", com.soldevex.zcmsjy.R.layout.dialog_select_grade_class);
      sKeys.put("layout/dialog_update_tip_0", com.soldevex.zcmsjy.R.layout.dialog_update_tip);
      sKeys.put("layout/dialog_wechat_0", com.soldevex.zcmsjy.R.layout.dialog_wechat);
      // Values are read from R.layout at class initialization, so they follow whatever ids the
      // resources hold in the build that ships with this class.
      sKeys.put("layout/fra_personal_center_0", com.soldevex.zcmsjy.R.layout.fra_personal_center);
      sKeys.put("layout/fragment_course_click_0", com.soldevex.zcmsjy.R.layout.fragment_course_click);
      sKeys.put("layout/fragment_course_introduce_0", com.soldevex.zcmsjy.R.layout.fragment_course_introduce);
      sKeys.put("layout/fragment_live_course_relist_0", com.soldevex.zcmsjy.R.layout.fragment_live_course_relist);
      sKeys.put("layout/fragment_message_item_0", com.soldevex.zcmsjy.R.layout.fragment_message_item);
      sKeys.put("layout/fragment_selection_top_item_0", com.soldevex.zcmsjy.R.layout.fragment_selection_top_item);
      sKeys.put("layout/help_list_child_item_0", com.soldevex.zcmsjy.R.layout.help_list_child_item);
      sKeys.put("layout/help_list_item_0", com.soldevex.zcmsjy.R.layout.help_list_item);
      sKeys.put("layout/layout_boxing_image_0", com.soldevex.zcmsjy.R.layout.layout_boxing_image);
      sKeys.put("layout/learn_click_item_0", com.soldevex.zcmsjy.R.layout.learn_click_item);
      sKeys.put("layout/learn_live_date_item_0", com.soldevex.zcmsjy.R.layout.learn_live_date_item);
      sKeys.put("layout/learn_live_item_0", com.soldevex.zcmsjy.R.layout.learn_live_item);
      // As with every entry, changing a tag string here without changing the matching case breaks
      // the round trip between getLayoutId and getDataBinder.
      sKeys.put("layout/my_file_item_0", com.soldevex.zcmsjy.R.layout.my_file_item);
      sKeys.put("layout/my_order_item_0", com.soldevex.zcmsjy.R.layout.my_order_item);
      sKeys.put("layout/my_order_quan_item_0", com.soldevex.zcmsjy.R.layout.my_order_quan_item);
      sKeys.put("layout/my_quan_item_0", com.soldevex.zcmsjy.R.layout.my_quan_item);
      sKeys.put("layout/my_use_record_item_0", com.soldevex.zcmsjy.R.layout.my_use_record_item);
      sKeys.put("layout/my_vedio_item_0", com.soldevex.zcmsjy.R.layout.my_vedio_item);
      sKeys.put("layout/nobar_common_relist_0", com.soldevex.zcmsjy.R.layout.nobar_common_relist);
      sKeys.put("layout/selection_class_item_0", com.soldevex.zcmsjy.R.layout.selection_class_item);
      sKeys.put("layout/shopping_cart_item_0", com.soldevex.zcmsjy.R.layout.shopping_cart_item);
      sKeys.put("layout/top_nav_item_0", com.soldevex.zcmsjy.R.layout.top_nav_item);
      // Last of the 88 entries, matching the 88 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 88 cases
      // of the single-view switch.
      sKeys.put("layout/tra_detail_item_0", com.soldevex.zcmsjy.R.layout.tra_detail_item);
    }
  }
}
