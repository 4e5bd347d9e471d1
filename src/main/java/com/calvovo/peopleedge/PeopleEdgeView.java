/*
 * An edge panel with two rows: five contact slots and five app slots, each row led by a settings
 * button. It also has a detail area with up to four action buttons for the chosen contact. Slot i
 * is loaded from AppSettings into contacts[i] or apps[i] and drawn on button or icon i+1. Every
 * change on screen is an animation, and what happens when one ends is left to the listeners and
 * runnables built with this view. The fields expanded, peopleMode, slotsTappable and ready carry
 * state between these steps. After releaseViews the fields are null, so no other method may be
 * called.
 */
package com.calvovo.peopleedge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edgescreen.calvovo.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PeopleEdgeView extends RelativeLayout
{
  /**
   * The current contact's action ids in button order, set by refreshActions with ids that have no
   * address removed. ActionButtonClickListener maps button j to entry j.
   */
  ArrayList actionIds;
  /**
   * Indexed by slot 0-4. An entry is null when its saved package could not be loaded.
   */
  AppInfo[] apps;
  View appLayout;
  /**
   * The number of action buttons in use, equal to actionIds.size() after refreshActions.
   * animateToggle animates only this many.
   */
  private int actionCount;
  ImageButton[] actionButtons;
  private View.OnClickListener actionClickListener = new ActionButtonClickListener(this);
  ImageView[] appIcons;
  private View actionLayout;
  Context context;
  /**
   * The slot (0-4) that showDetail, showCurrentSlot and ActionButtonClickListener act on.
   */
  int currentIndex;
  /**
   * The view that animateToggle leaves in place when moving the other buttons. Its Y sets the
   * detail's top margin, and hidePanel slides it out. This class never assigns it, so it must be
   * set before those methods run.
   */
  View contentView;
  ContactData[] contacts;
  PanelCallback callback;
  View detailLayout;
  /**
   * True while the slot list is showing without the detail. ShowDetailRunnable sets it false once
   * the detail is toggled in. collapse, hidePanel and show set it back to true.
   */
  boolean expanded = true;
  /**
   * Lets the first call to show, from the constructor, skip hiding the inactive row and the detail
   * layout.
   */
  private boolean firstShow = true;
  private View.OnTouchListener gestureTouchListener;
  GestureDetector gestureDetector;
  private PackageManager packageManager;
  View[] peopleButtons;
  private TextView[] peopleLabels;
  View peopleLayout;
  /**
   * True when the contact row is the active one and false for the app row. switchSide flips it and
   * saves it as the people-first setting.
   */
  boolean peopleMode = true;
  private TextView nameText;
  /**
   * Cleared when the detail is shown and at the start of switchSide. Set again when the detail is
   * hidden and by show.
   */
  boolean slotsTappable = true;
  /**
   * Cleared by animateEntrance, which posts EntranceDoneRunnable 825 ms later. While it is false,
   * switchSide fades the whole row layout instead of each slot.
   */
  boolean ready = true;
  private View rootLayout;

  /**
   * Inflates the right- or left-handed layout chosen by AppSettings and collects the slot, label,
   * action and layout views. It then calls show(true, false) and binds the listeners. show must
   * come after the lookups because it clears animations on detailLayout, peopleLayout and
   * appLayout.
   */
  public PeopleEdgeView(Context paramContext, PanelCallback paramPanelCallback)
  {
    super(paramContext);
    requestFocus();
    setFocusableInTouchMode(true);
    this.context = paramContext;
    this.callback = paramPanelCallback;
    this.packageManager = paramContext.getPackageManager();
    this.contacts = new ContactData[5];
    this.apps = new AppInfo[5];
    LayoutInflater localLayoutInflater = (LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (AppSettings.isRightHand())
      localLayoutInflater.inflate(R.layout.content_view, this, true);
    else
      localLayoutInflater.inflate(R.layout.content_view_left, this, true);
    this.peopleButtons = new View[] { findViewById(R.id.people_setting_btn), findViewById(R.id.people_btn_0), findViewById(R.id.people_btn_1), findViewById(R.id.people_btn_2), findViewById(R.id.people_btn_3), findViewById(R.id.people_btn_4) };
    this.peopleLabels = new TextView[] { (TextView)findViewById(R.id.people_txt_0), (TextView)findViewById(R.id.people_txt_1), (TextView)findViewById(R.id.people_txt_2), (TextView)findViewById(R.id.people_txt_3), (TextView)findViewById(R.id.people_txt_4) };
    // Filled from action_3 down to action_0, so actionButtons[0] is the action_3 view.
    // refreshActions and the click listener both use this array order.
    this.actionButtons = new ImageButton[] { (ImageButton)findViewById(R.id.action_3), (ImageButton)findViewById(R.id.action_2), (ImageButton)findViewById(R.id.action_1), (ImageButton)findViewById(R.id.action_0) };
    this.nameText = ((TextView)findViewById(R.id.name_txt));
    this.detailLayout = findViewById(R.id.detail_layout);
    this.actionLayout = findViewById(R.id.action_layout);
    this.rootLayout = findViewById(R.id.root);
    this.appIcons = new ImageView[] { (ImageView)findViewById(R.id.app_setting_btn), (ImageView)findViewById(R.id.app_btn_0), (ImageView)findViewById(R.id.app_btn_1), (ImageView)findViewById(R.id.app_btn_2), (ImageView)findViewById(R.id.app_btn_3), (ImageView)findViewById(R.id.app_btn_4) };
    this.peopleLayout = findViewById(R.id.people_layout);
    this.appLayout = findViewById(R.id.app_layout);
    show(true, false);
    bindListeners();
  }

  /**
   * Builds an AppInfo from the package's label and icon. If PackageManager does not know the
   * package name, it returns null, and refreshApp then clears the slot's saved name.
   */
  private AppInfo loadAppInfo(String paramString)
  {
    try
    {
      ApplicationInfo localApplicationInfo = this.packageManager.getApplicationInfo(paramString, 0);
      String str = (String)this.packageManager.getApplicationLabel(localApplicationInfo);
      Drawable localDrawable = this.packageManager.getApplicationIcon(localApplicationInfo);
      return new AppInfo(paramString, str, localDrawable);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
    }
    return null;
  }

  /**
   * showDetail true shows the detail (fades the name and action buttons in), false reverses it.
   * moveOthers also slides every people button except the tapped one by 67 dp.
   */
  final void animateToggle(View button, boolean showDetail, boolean moveOthers)
  {
    // slotsTappable is cleared while showing the detail and set while hiding it.
    if (showDetail)
      this.slotsTappable = false;
    else
      this.slotsTappable = true;
    // One 300 ms alpha animation is shared by the name and every animated action button. Its
    // ToggleAnimationListener gets showDetail to use when the fade ends.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(showDetail ? 0.0F : 1.0F, showDetail ? 1.0F : 0.0F);
    localAlphaAnimation.setDuration(300L);
    localAlphaAnimation.setFillAfter(true);
    localAlphaAnimation.setAnimationListener(new ToggleAnimationListener(this, showDetail));
    ScaleAnimation localScaleAnimation;
    // Scales the name horizontally only, with pivot y at its top. Pivot x is the name's width plus
    // dpToPx(50) when right-handed, and -dpToPx(50) when left-handed.
    if (AppSettings.isRightHand())
      localScaleAnimation = new ScaleAnimation(showDetail ? 0.0F : 1.0F, showDetail ? 1.0F : 0.0F, 1.0F, 1.0F, this.nameText.getWidth() + ContactUtils.dpToPx(50.0F), this.nameText.getTop());
    else
      localScaleAnimation = new ScaleAnimation(showDetail ? 0.0F : 1.0F, showDetail ? 1.0F : 0.0F, 1.0F, 1.0F, -ContactUtils.dpToPx(50.0F), this.nameText.getTop());
    localScaleAnimation.setDuration(300L);
    localScaleAnimation.setFillAfter(true);
    // true makes the set's single interpolator apply to both the fade and the scale.
    AnimationSet localAnimationSet1 = new AnimationSet(true);
    localAnimationSet1.addAnimation(localAlphaAnimation);
    localAnimationSet1.addAnimation(localScaleAnimation);
    this.nameText.clearAnimation();
    this.nameText.startAnimation(localAnimationSet1);
    // actionCount is set by refreshActions; buttons that are not visible get no animation.
    for (int i = 0; i < this.actionCount; i++)
    {
      if (this.actionButtons[i].getVisibility() == View.VISIBLE)
      {
        TranslateAnimation localTranslateAnimation;
        if (AppSettings.isRightHand())
        {
          // When right-handed, each button moves between its laid-out spot and an offset of
          // actionLayout width minus dpToPx(85) minus its left. For example, width 600, dpToPx(85)
          // = 255 and left 100 give 245 px. When left-handed the offset is -left, which puts it at
          // x 0.
          if (showDetail)
            localTranslateAnimation = new TranslateAnimation(this.actionLayout.getWidth() - ContactUtils.dpToPx(85.0F) - this.actionButtons[i].getLeft(), 0.0F, 0.0F, 0.0F);
          else
            localTranslateAnimation = new TranslateAnimation(0.0F, this.actionLayout.getWidth() - ContactUtils.dpToPx(85.0F) - this.actionButtons[i].getLeft(), 0.0F, 0.0F);
        }
        else if (showDetail)
          localTranslateAnimation = new TranslateAnimation(-this.actionButtons[i].getLeft(), 0.0F, 0.0F, 0.0F);
        else
          localTranslateAnimation = new TranslateAnimation(0.0F, -this.actionButtons[i].getLeft(), 0.0F, 0.0F);
        localTranslateAnimation.setDuration(300L);
        localTranslateAnimation.setFillAfter(true);
        // false lets the fade and the slide keep their own interpolators.
        AnimationSet localAnimationSet2 = new AnimationSet(false);
        localAnimationSet2.addAnimation(localAlphaAnimation);
        localAnimationSet2.addAnimation(localTranslateAnimation);
        this.actionButtons[i].clearAnimation();
        this.actionButtons[i].startAnimation(localAnimationSet2);
      }
    }
    if (moveOthers)
    {
      TranslateAnimation localButtonAnimation;
      if (showDetail)
        localButtonAnimation = ContactUtils.createTranslateAnimation(0.0F, ContactUtils.dpToPx(67.0F), 0.0F, 0.0F);
      else
        localButtonAnimation = ContactUtils.createTranslateAnimation(ContactUtils.dpToPx(67.0F), 0.0F, 0.0F, 0.0F);
      localButtonAnimation.setDuration(300L);
      localButtonAnimation.setInterpolator(new DecelerateInterpolator());
      localButtonAnimation.setFillAfter(true);
      // Walks all six people buttons, the settings button included, and skips only the one passed
      // in. All of them share one animation.
      for (int j = 0; j < 6; j++)
        if (button != this.peopleButtons[j])
        {
          this.peopleButtons[j].clearAnimation();
          this.peopleButtons[j].startAnimation(localButtonAnimation);
        }
    }
  }

  /**
   * Slides every people button (true) or app icon (false) from an x offset of dpToPx(67) back to 0
   * with overshoot, each starting 45 ms after the one before. Slot 5 starts at 225 ms and ends at
   * 225 + 600 = 825 ms, the same delay used for EntranceDoneRunnable.
   */
  private void animateEntrance(boolean paramBoolean)
  {
    this.ready = false;
    postDelayed(new EntranceDoneRunnable(this), 825L);
    for (int i = 0; i < 6; i++)
    {
      TranslateAnimation localTranslateAnimation = ContactUtils.createTranslateAnimation(ContactUtils.dpToPx(67.0F), 0.0F, 0.0F, 0.0F);
      localTranslateAnimation.setDuration(600L);
      localTranslateAnimation.setInterpolator(new OvershootInterpolator());
      localTranslateAnimation.setFillAfter(true);
      localTranslateAnimation.setStartOffset(i * 45);
      if (paramBoolean)
      {
        this.peopleButtons[i].clearAnimation();
        this.peopleButtons[i].startAnimation(localTranslateAnimation);
      }
      else
      {
        this.appIcons[i].clearAnimation();
        this.appIcons[i].startAnimation(localTranslateAnimation);
      }
    }
  }

  /**
   * Gives all four action buttons the shared click listener and sends touches on the root layout
   * through a GestureDetector built on PanelGestureListener.
   */
  private void bindListeners()
  {
    for (int i = 0; i < 4; i++)
      this.actionButtons[i].setOnClickListener(this.actionClickListener);
    this.gestureDetector = new GestureDetector(this.context, new PanelGestureListener(this));
    this.gestureTouchListener = new GestureTouchListener(this);
    this.rootLayout.setOnTouchListener(this.gestureTouchListener);
  }

  /**
   * From the slot list (expanded), it slides the active row out in 300 ms with code 0. From the
   * detail, it reverses the toggle and sets expanded back to true.
   */
  final void collapse()
  {
    if (this.expanded)
    {
      animateOut(300, 0);
      return;
    }
    animateToggle(this.contentView, false, true);
    this.expanded = !this.expanded;
  }

  /**
   * Slides the active row out in 200 ms. It passes code 2 when the current slot has no saved app
   * name and code 4 when it has one.
   */
  final void showCurrentSlot()
  {
    if (AppSettings.getAppName(this.currentIndex).equals(""))
      animateOut(200, 2);
    else
      animateOut(200, 4);
  }

  /**
   * An empty contact slot slides the row out with code 1 instead. Otherwise, from the slot list,
   * it loads the actions, lines the detail's top margin up with contentView's Y and sets the name
   * while the detail stays INVISIBLE. ShowDetailRunnable is then posted to show and toggle the
   * detail. When the detail is already shown, the same runnable toggles it back out.
   */
  final void showDetail()
  {
    if (AppSettings.getContact(this.currentIndex).equals(""))
    {
      animateOut(200, 1);
      return;
    }
    if (this.expanded)
    {
      refreshActions(this.currentIndex);
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.detailLayout.getLayoutParams();
      // getY returns a float; the cast drops the fraction, so 312.7 becomes a margin of 312.
      localLayoutParams.topMargin = ((int)this.contentView.getY());
      this.detailLayout.setLayoutParams(localLayoutParams);
      this.detailLayout.setVisibility(View.INVISIBLE);
      this.nameText.setText(this.contacts[this.currentIndex].getName());
    }
    this.detailLayout.post(new ShowDetailRunnable(this));
  }

  /**
   * Swaps the active row. The outgoing row fades to 0 while shrinking to 85%. The incoming row
   * slides from dpToPx(67) to 0 over 350 ms, and SwitchAnimationListener gets its end. The new
   * peopleMode is saved as the people-first setting.
   */
  final void switchSide()
  {
    this.slotsTappable = false;
    TranslateAnimation localTranslateAnimation = ContactUtils.createTranslateAnimation(ContactUtils.dpToPx(67.0F), 0.0F, 0.0F, 0.0F);
    localTranslateAnimation.setDuration(350L);
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setAnimationListener(new SwitchAnimationListener(this));
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(300L);
    localAlphaAnimation.setFillAfter(true);
    ScaleAnimation localScaleAnimation;
    // The right-handed shrink uses the default pivot at the top-left. The left-handed shrink
    // pivots at the top-right (relative 1.0, 0.0).
    if (AppSettings.isRightHand())
      localScaleAnimation = new ScaleAnimation(1.0F, 0.85F, 1.0F, 0.85F);
    else
      localScaleAnimation = new ScaleAnimation(1.0F, 0.85F, 1.0F, 0.85F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    localScaleAnimation.setDuration(300L);
    AnimationSet localAnimationSet = new AnimationSet(false);
    localAnimationSet.setDuration(300L);
    localAnimationSet.addAnimation(localAlphaAnimation);
    localAnimationSet.addAnimation(localScaleAnimation);
    localAnimationSet.setFillAfter(true);
    if (this.peopleMode)
    {
      ContactUtils.prepareModeSwitch();
      // While the entrance is still running, the whole row layout fades instead of each slot, and
      // the fade-out listener is told when it ends.
      if (this.ready)
      {
        for (int j = 0; j < 6; j++)
        {
          this.peopleButtons[j].clearAnimation();
          this.peopleButtons[j].startAnimation(localAnimationSet);
        }
      }
      else
      {
        localAlphaAnimation.setAnimationListener(new PeopleFadeOutListener(this));
        this.peopleLayout.startAnimation(localAlphaAnimation);
      }
      for (int i = 0; i < 6; i++)
      {
        this.appIcons[i].clearAnimation();
        this.appIcons[i].startAnimation(localTranslateAnimation);
      }
    }
    else
    {
      ContactUtils.prepareModeSwitch();
      if (this.ready)
      {
        for (int j = 0; j < 6; j++)
        {
          this.appIcons[j].clearAnimation();
          this.appIcons[j].startAnimation(localAnimationSet);
        }
      }
      else
      {
        localAlphaAnimation.setAnimationListener(new AppFadeOutListener(this));
        this.appLayout.startAnimation(localAlphaAnimation);
      }
      for (int i = 0; i < 6; i++)
      {
        this.peopleButtons[i].clearAnimation();
        this.peopleButtons[i].startAnimation(localTranslateAnimation);
      }
    }
    this.peopleMode = !this.peopleMode;
    AppSettings.setPeopleFirst(this.peopleMode);
  }

  /**
   * Hides the detail without moving the other buttons and resets expanded to true. It then slides
   * contentView and detailLayout out by dpToPx(67) with one shared animation. When that animation
   * ends, HideAnimationListener makes the panel GONE and notifies the callback.
   */
  final void hidePanel()
  {
    animateToggle(this.contentView, false, false);
    this.expanded = true;
    TranslateAnimation localTranslateAnimation = ContactUtils.createTranslateAnimation(0.0F, ContactUtils.dpToPx(67.0F), 0.0F, 0.0F);
    localTranslateAnimation.setDuration(300L);
    localTranslateAnimation.setInterpolator(new AccelerateInterpolator());
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setAnimationListener(new HideAnimationListener(this));
    this.contentView.clearAnimation();
    this.contentView.startAnimation(localTranslateAnimation);
    this.detailLayout.clearAnimation();
    this.detailLayout.startAnimation(localTranslateAnimation);
  }

  /**
   * Drops every reference the view holds. Any later method that touches these fields would throw
   * NullPointerException, so this must be the last call.
   */
  protected void releaseViews()
  {
    this.peopleButtons = null;
    this.peopleLabels = null;
    this.actionButtons = null;
    this.contacts = null;
    this.apps = null;
    this.appIcons = null;
    this.nameText = null;
    this.detailLayout = null;
    this.actionLayout = null;
    this.rootLayout = null;
    this.peopleLayout = null;
    this.appLayout = null;
    this.context = null;
    this.contentView = null;
    this.callback = null;
    this.packageManager = null;
    this.actionClickListener = null;
    this.gestureTouchListener = null;
    this.gestureDetector = null;
  }

  /**
   * Loads slot paramInt's saved action ids and removes any whose address is null or empty for this
   * contact. The list is saved back only if something was removed. One button per remaining id is
   * then shown with its icon from actionIcons, and the rest are hidden. For example, ids [0, 2, 5]
   * with no address for 2 become [0, 5]: buttons 0 and 1 show, and buttons 2 and 3 are GONE.
   */
  public void refreshActions(int paramInt)
  {
    this.actionIds = AppSettings.getItems(paramInt);
    Iterator localIterator = this.actionIds.iterator();
    boolean bool = false;
    // Drop actions that no longer have an address for this contact
    while (localIterator.hasNext())
    {
      int j = ((Integer)localIterator.next()).intValue();
      String str = ContactUtils.getActionAddress(this.context, this.contacts[paramInt], paramInt, j);
      if ((str != null) && (!str.equals("")))
        continue;
      // Removing through the iterator avoids a ConcurrentModificationException while the list is
      // being walked.
      localIterator.remove();
      bool = true;
    }
    if (bool)
      AppSettings.saveItems(paramInt, this.actionIds);
    this.actionCount = this.actionIds.size();
    for (int i = 0; i < 4; i++)
    {
      if (i < this.actionIds.size())
      {
        this.actionButtons[i].setVisibility(View.VISIBLE);
        this.actionButtons[i].setImageResource(ContactUtils.actionIcons[((Integer)this.actionIds.get(i)).intValue()]);
      }
      else
      {
        this.actionButtons[i].setVisibility(View.GONE);
      }
    }
  }

  /**
   * The 67 dp slide-out takes duration ms; code is passed to AnimateOutListener when it ends.
   */
  public void animateOut(int duration, int code)
  {
    TranslateAnimation localTranslateAnimation = ContactUtils.createTranslateAnimation(0.0F, ContactUtils.dpToPx(67.0F), 0.0F, 0.0F);
    localTranslateAnimation.setDuration(duration);
    localTranslateAnimation.setInterpolator(new AccelerateInterpolator());
    localTranslateAnimation.setFillAfter(true);
    localTranslateAnimation.setAnimationListener(new AnimateOutListener(this, code));
    // Only the active row's six views, the settings one included, are slid out.
    if (this.peopleMode)
    {
      for (int i = 0; i < 6; i++)
      {
        this.peopleButtons[i].clearAnimation();
        this.peopleButtons[i].startAnimation(localTranslateAnimation);
      }
      return;
    }
    for (int j = 0; j < 6; j++)
    {
      this.appIcons[j].clearAnimation();
      this.appIcons[j].startAnimation(localTranslateAnimation);
    }
  }

  /**
   * showPeople selects people mode; entrance runs the staggered entrance.
   */
  public void show(boolean showPeople, boolean entrance)
  {
    this.expanded = true;
    this.slotsTappable = true;
    this.peopleMode = showPeople;
    setVisibility(View.VISIBLE);
    this.detailLayout.clearAnimation();
    this.peopleLayout.clearAnimation();
    this.appLayout.clearAnimation();
    // A zero-length alpha animation with fill-after hides the inactive row at once while it stays
    // laid out and VISIBLE.
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setFillAfter(true);
    localAlphaAnimation.setDuration(0L);
    // Skipped on the first call, so both rows and the detail stay as inflated.
    if (!this.firstShow)
    {
      this.detailLayout.setVisibility(View.GONE);
      if (showPeople)
      {
        for (int i = 0; i < 6; i++)
        {
          this.appIcons[i].clearAnimation();
          this.appIcons[i].startAnimation(localAlphaAnimation);
        }
      }
      else
      {
        for (int j = 0; j < 6; j++)
        {
          this.peopleButtons[j].clearAnimation();
          this.peopleButtons[j].startAnimation(localAlphaAnimation);
        }
      }
    }
    this.firstShow = false;
    if (entrance)
      animateEntrance(showPeople);
  }

  /**
   * Reloads all five contact slots and all five app slots from the saved settings.
   */
  public void refreshAll()
  {
    for (int i = 0; i < 5; i++)
    {
      refreshContact(i);
      refreshApp(i);
    }
  }

  /**
   * Loads slot paramInt's saved package. If it fails to load, the saved name is cleared and icon
   * paramInt+1 is unselected with no image. Otherwise the icon is selected and shows the app icon
   * after drawableToBitmap and toIconBitmap.
   */
  public void refreshApp(int paramInt)
  {
    this.apps[paramInt] = loadAppInfo(AppSettings.getAppName(paramInt));
    if (this.apps[paramInt] == null)
      AppSettings.setAppName(paramInt, "");
    if (AppSettings.getAppName(paramInt).equals(""))
    {
      this.appIcons[(paramInt + 1)].setSelected(false);
      this.appIcons[(paramInt + 1)].setImageBitmap(null);
      return;
    }
    this.appIcons[(paramInt + 1)].setSelected(true);
    if (this.apps[paramInt].getIcon() != null)
      this.appIcons[(paramInt + 1)].setImageBitmap(ContactUtils.toIconBitmap(ContactUtils.drawableToBitmap(this.apps[paramInt].getIcon())));
  }

  /**
   * For each loaded contact, reads the version of the first raw contact row for its id and reloads
   * the slot when that differs from the stored version. A null cursor or no rows gives -1, which
   * forces a reload unless the stored version is also -1.
   */
  public void checkContactVersions()
  {
    // Reload contacts whose raw contact version changed
    for (int i = 0; i < 5; i++)
      if (this.contacts[i] != null)
      {
        // Every raw contact column is requested for rows matching the contact id, but only the
        // first row's version is read.
        Cursor localCursor = this.context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, "contact_id = ?", new String[] { this.contacts[i].getId() }, null);
        int j = -1;
        if (localCursor != null)
        {
          if (localCursor.moveToFirst())
            j = localCursor.getInt(localCursor.getColumnIndex("version"));
          localCursor.close();
        }
        if (this.contacts[i].getVersion() != j)
          refreshContact(i);
      }
  }

  /**
   * Reloads slot paramInt, and a failed load clears the saved contact. An empty slot is unselected
   * with a blank label. Otherwise the label shows the photo as its background, or, when there is
   * no photo, the uppercase first letter of the name, so "zed" gives "Z".
   */
  public void refreshContact(int paramInt)
  {
    this.contacts[paramInt] = ContactUtils.loadContact(this.context, paramInt);
    if (this.contacts[paramInt] == null)
      AppSettings.setContact(paramInt, "");
    if (AppSettings.getContact(paramInt).equals(""))
    {
      this.peopleButtons[(paramInt + 1)].setSelected(false);
      this.peopleLabels[paramInt].setText("");
      this.peopleLabels[paramInt].setBackgroundDrawable(null);
      return;
    }
    this.peopleButtons[(paramInt + 1)].setSelected(true);
    if (this.contacts[paramInt].getPhoto() != null)
    {
      this.peopleLabels[paramInt].setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), ContactUtils.toIconBitmap(this.contacts[paramInt].getPhoto())));
      // The text is cleared so that only the photo shows on the label.
      this.peopleLabels[paramInt].setText("");
      return;
    }
    // The font is loaded from assets on every call that reaches this point.
    Typeface localTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto-Light.ttf");
    this.peopleLabels[paramInt].setTypeface(localTypeface);
    try
    {
      if ((this.contacts[paramInt].getName() != null) && (this.contacts[paramInt].getName().length() > 0))
        this.peopleLabels[paramInt].setText(this.contacts[paramInt].getName().substring(0, 1).toUpperCase());
    }
    catch (Exception localException)
    {
      // Any exception while taking the initial leaves the label empty.
      this.peopleLabels[paramInt].setText("");
    }
    // Clears any photo background left from an earlier load of this slot.
    this.peopleLabels[paramInt].setBackgroundDrawable(null);
  }

  /**
   * Key events reach here only while the view has focus, which the constructor requests. Keys
   * other than back go to RelativeLayout's default handling.
   */
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // The back key collapses the panel instead of being passed on.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      collapse();
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
