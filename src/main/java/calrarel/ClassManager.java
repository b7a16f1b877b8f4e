/*
 * Maps a string key to one application class and calls one static method on it, which is either
 * staticClinitSuperClone or staticSuperCleaningRoutine. The caller chooses the method by calling
 * reinitClass or cleanClass. Each key selects one class through a chain of exact, case-sensitive
 * string comparisons. Most keys are short lowercase codes such as "a", "bz" or "ix", and they are
 * not the class names. Only the Buzzme entry uses a fully qualified name. The dispatcher keeps no
 * state of its own, and neither method needs the other to have been called first.
 */
package calrarel;

import com.dream.buzzme2.Buzzme;

import unnamed.Item;
import unnamed.FormContent;
import unnamed.Form;
import unnamed.Menu;
import unnamed.ListScreen;
import unnamed.SmileyPanel;
import unnamed.ColorPanel;
import unnamed.TabBar;
import unnamed.Tab;
import unnamed.ChatPane;
import unnamed.BaseScreen;
import unnamed.FormScreen;
import unnamed.ScreenCanvas;
import unnamed.ScreenWithParent;
import unnamed.AlertDialog;
import unnamed.ConfirmScreen;
import unnamed.RegisterForm;
import unnamed.CropScreen;
import unnamed.CameraScreen;
import unnamed.PhotoMenu;
import unnamed.TextItem;
import unnamed.FrameBox;
import unnamed.AccentFrame;
import unnamed.HeaderStyle;
import unnamed.TextRenderer;
import unnamed.GridItem;
import unnamed.ServerRequest;
import unnamed.RoundBorder;
import unnamed.PresencePacket;
import unnamed.Drawable;
import unnamed.IconComponent;
import unnamed.ItemList;
import unnamed.LabeledItem;
import unnamed.MainMenuForm;
import unnamed.SpriteSheet;
import unnamed.TextBubble;
import unnamed.TextInput;
import unnamed.TextArea;
import unnamed.DateInput;
import unnamed.Slider;
import unnamed.HeightOption;
import unnamed.WeightOption;
import unnamed.EthnicityOption;
import unnamed.RelationshipOption;
import unnamed.PhotoItem;
import unnamed.BaseWidget;
import unnamed.Border;
import unnamed.Attribute;
import unnamed.ObjectList;
import unnamed.IntList;
import unnamed.User;
import unnamed.Room;
import unnamed.EventItem;
import unnamed.RoomStore;
import unnamed.AppData;
import unnamed.Constants;
import unnamed.ResponseNode;
import unnamed.ResponseParser;
import unnamed.ChatConnection;
import unnamed.ChatCanvas;
import unnamed.NamedConnection;
import unnamed.ItemData;
import unnamed.SocketConnection;
import unnamed.InputDialog;
import unnamed.RatingSlider;
import unnamed.AnimatedSprite;
import unnamed.ScreenManager;
import unnamed.LabelItem;
import unnamed.EmptyRenderer;
import unnamed.FontPicker;
import unnamed.AgeSelector;
import unnamed.BoundsTracker;
import unnamed.TextBlock;
import unnamed.ChoiceGroup;
import unnamed.GenderSelector;
import unnamed.BodySelector;
import unnamed.TitleBarPainter;
import unnamed.DataBuffer;
import unnamed.TextListItem;
import unnamed.LocationSelector;
import unnamed.RatingItem;
import unnamed.LabelledField;
import unnamed.IqStanza;
import unnamed.MemoryWatcher;
import unnamed.TextWrapper;
import unnamed.RoundedPanel;
import unnamed.SplashScreen;
import unnamed.SocialScreen;
import unnamed.T9InputField;
import unnamed.MainMenuScreen;
import unnamed.TwoLineItem;
import unnamed.LabelGroup;
import unnamed.ImageTextItem;
import unnamed.Drawable2;
import unnamed.PresenceStanza;
import unnamed.RoundedBorder;
import unnamed.ImagePanel;
import unnamed.TakePictureScreen;
import unnamed.OutlinedText;
import unnamed.Widget2;
import unnamed.LoadingPopup;
import unnamed.RoundedFrame;
import unnamed.TextWrapper2;
import unnamed.MemoryWatcher2;
import unnamed.IqStanza2;
import unnamed.ChoiceItem;
import unnamed.RatingItem2;
import unnamed.LocationChoice;
import unnamed.SelectableList;
import unnamed.ImageHeader;
import unnamed.BannerPainter;
import unnamed.BodyOption;
import unnamed.SexOption;
import unnamed.WrappedText;

/**
 * Declared abstract and given only static members, so it cannot be instantiated with new and is
 * used only through its two static entry points. It holds no fields. All of its behaviour lies in
 * the two lookup chains, which hard-wire each key to a class at compile time. For that reason, a
 * class that has no branch here cannot be reached through this dispatcher, however its own code is
 * written.
 */
public abstract class ClassManager
{
  
  /** Re-runs the static initialization of the class with the given name. */
  public static void reinitClass(String s)
  {
    // Each key is compared in turn until one matches, and only that branch runs. All keys in the
    // chain are distinct, so one call invokes at most one class's staticClinitSuperClone. For
    // example, reinitClass("bz") passes every earlier key and then calls
    // User.staticClinitSuperClone(). reinitClass("User") and reinitClass("BZ") match nothing and
    // return without effect, because the lookup uses the code keys and is case-sensitive. Keys
    // near the end of the chain, such as "ix", pay for a comparison against every earlier key. A
    // new key must not repeat an existing one, or only the earlier branch will ever be reached.
    if (s.equals("com.dream.buzzme2.Buzzme"))
      Buzzme.staticClinitSuperClone();
    else if (s.equals("z"))
      WrappedText.staticClinitSuperClone();
    else if (s.equals("y"))
      SexOption.staticClinitSuperClone();
    else if (s.equals("x"))
      BodyOption.staticClinitSuperClone();
    else if (s.equals("w"))
      BannerPainter.staticClinitSuperClone();
    else if (s.equals("v"))
      ImageHeader.staticClinitSuperClone();
    else if (s.equals("s"))
      SelectableList.staticClinitSuperClone();
    else if (s.equals("r"))
      LocationChoice.staticClinitSuperClone();
    else if (s.equals("q"))
      RatingItem2.staticClinitSuperClone();
    else if (s.equals("p"))
      ChoiceItem.staticClinitSuperClone();
    else if (s.equals("o"))
      IqStanza2.staticClinitSuperClone();
    else if (s.equals("m"))
      MemoryWatcher2.staticClinitSuperClone();
    else if (s.equals("l"))
      TextWrapper2.staticClinitSuperClone();
    else if (s.equals("k"))
      RoundedFrame.staticClinitSuperClone();
    else if (s.equals("j"))
      LoadingPopup.staticClinitSuperClone();
    else if (s.equals("e"))
      ChoiceGroup.staticClinitSuperClone();
    else if (s.equals("d"))
      TextBlock.staticClinitSuperClone();
    else if (s.equals("cz"))
      BoundsTracker.staticClinitSuperClone();
    else if (s.equals("cy"))
      AgeSelector.staticClinitSuperClone();
    else if (s.equals("cx"))
      FontPicker.staticClinitSuperClone();
    else if (s.equals("cw"))
      EmptyRenderer.staticClinitSuperClone();
    else if (s.equals("cv"))
      LabelItem.staticClinitSuperClone();
    else if (s.equals("cu"))
      ScreenManager.staticClinitSuperClone();
    else if (s.equals("ct"))
      AnimatedSprite.staticClinitSuperClone();
    else if (s.equals("cs"))
      RatingSlider.staticClinitSuperClone();
    else if (s.equals("cr"))
      InputDialog.staticClinitSuperClone();
    else if (s.equals("cp"))
      SocketConnection.staticClinitSuperClone();
    else if (s.equals("co"))
      ItemData.staticClinitSuperClone();
    else if (s.equals("cn"))
      NamedConnection.staticClinitSuperClone();
    else if (s.equals("cm"))
      ChatCanvas.staticClinitSuperClone();
    else if (s.equals("ci"))
      ChatConnection.staticClinitSuperClone();
    else if (s.equals("ch"))
      ResponseParser.staticClinitSuperClone();
    else if (s.equals("cf"))
      ResponseNode.staticClinitSuperClone();
    else if (s.equals("ce"))
      Constants.staticClinitSuperClone();
    else if (s.equals("cd"))
      AppData.staticClinitSuperClone();
    else if (s.equals("cc"))
      RoomStore.staticClinitSuperClone();
    else if (s.equals("cb"))
      EventItem.staticClinitSuperClone();
    else if (s.equals("c"))
      Room.staticClinitSuperClone();
    else if (s.equals("bz"))
      User.staticClinitSuperClone();
    else if (s.equals("bx"))
      IntList.staticClinitSuperClone();
    else if (s.equals("bw"))
      ObjectList.staticClinitSuperClone();
    else if (s.equals("bv"))
      Attribute.staticClinitSuperClone();
    else if (s.equals("bu"))
      Border.staticClinitSuperClone();
    else if (s.equals("bt"))
      BaseWidget.staticClinitSuperClone();
    else if (s.equals("bs"))
      PhotoItem.staticClinitSuperClone();
    else if (s.equals("br"))
      RelationshipOption.staticClinitSuperClone();
    else if (s.equals("bq"))
      EthnicityOption.staticClinitSuperClone();
    else if (s.equals("bp"))
      WeightOption.staticClinitSuperClone();
    else if (s.equals("bn"))
      HeightOption.staticClinitSuperClone();
    else if (s.equals("bm"))
      Slider.staticClinitSuperClone();
    else if (s.equals("bl"))
      DateInput.staticClinitSuperClone();
    else if (s.equals("bk"))
      TextArea.staticClinitSuperClone();
    else if (s.equals("bj"))
      TextInput.staticClinitSuperClone();
    else if (s.equals("bi"))
      TextBubble.staticClinitSuperClone();
    else if (s.equals("bh"))
      SpriteSheet.staticClinitSuperClone();
    else if (s.equals("bg"))
      MainMenuForm.staticClinitSuperClone();
    else if (s.equals("bf"))
      LabeledItem.staticClinitSuperClone();
    else if (s.equals("be"))
      ItemList.staticClinitSuperClone();
    else if (s.equals("bd"))
      IconComponent.staticClinitSuperClone();
    else if (s.equals("bc"))
      Drawable.staticClinitSuperClone();
    else if (s.equals("bb"))
      PresencePacket.staticClinitSuperClone();
    else if (s.equals("ba"))
      RoundBorder.staticClinitSuperClone();
    else if (s.equals("b"))
      ServerRequest.staticClinitSuperClone();
    else if (s.equals("az"))
      GridItem.staticClinitSuperClone();
    else if (s.equals("ay"))
      TextRenderer.staticClinitSuperClone();
    else if (s.equals("aw"))
      HeaderStyle.staticClinitSuperClone();
    else if (s.equals("av"))
      AccentFrame.staticClinitSuperClone();
    else if (s.equals("au"))
      FrameBox.staticClinitSuperClone();
    else if (s.equals("at"))
      TextItem.staticClinitSuperClone();
    else if (s.equals("as"))
      PhotoMenu.staticClinitSuperClone();
    else if (s.equals("ar"))
      CameraScreen.staticClinitSuperClone();
    else if (s.equals("aq"))
      CropScreen.staticClinitSuperClone();
    else if (s.equals("ap"))
      RegisterForm.staticClinitSuperClone();
    else if (s.equals("ao"))
      ConfirmScreen.staticClinitSuperClone();
    else if (s.equals("an"))
      AlertDialog.staticClinitSuperClone();
    else if (s.equals("am"))
      ScreenWithParent.staticClinitSuperClone();
    else if (s.equals("al"))
      ScreenCanvas.staticClinitSuperClone();
    else if (s.equals("ak"))
      FormScreen.staticClinitSuperClone();
    else if (s.equals("aj"))
      BaseScreen.staticClinitSuperClone();
    else if (s.equals("ai"))
      ChatPane.staticClinitSuperClone();
    else if (s.equals("ah"))
      Tab.staticClinitSuperClone();
    else if (s.equals("ag"))
      TabBar.staticClinitSuperClone();
    else if (s.equals("af"))
      ColorPanel.staticClinitSuperClone();
    else if (s.equals("ae"))
      SmileyPanel.staticClinitSuperClone();
    else if (s.equals("ad"))
      ListScreen.staticClinitSuperClone();
    else if (s.equals("ac"))
      Menu.staticClinitSuperClone();
    else if (s.equals("ab"))
      Form.staticClinitSuperClone();
    else if (s.equals("aa"))
      FormContent.staticClinitSuperClone();
    else if (s.equals("a"))
      Item.staticClinitSuperClone();
    else if (s.equals("ea"))
      GenderSelector.staticClinitSuperClone();
    else if (s.equals("eb"))
      BodySelector.staticClinitSuperClone();
    else if (s.equals("ec"))
      TitleBarPainter.staticClinitSuperClone();
    else if (s.equals("ed"))
      DataBuffer.staticClinitSuperClone();
    else if (s.equals("eg"))
      TextListItem.staticClinitSuperClone();
    else if (s.equals("eh"))
      LocationSelector.staticClinitSuperClone();
    else if (s.equals("ei"))
      RatingItem.staticClinitSuperClone();
    else if (s.equals("ej"))
      LabelledField.staticClinitSuperClone();
    else if (s.equals("ek"))
      IqStanza.staticClinitSuperClone();
    else if (s.equals("em"))
      MemoryWatcher.staticClinitSuperClone();
    else if (s.equals("en"))
      TextWrapper.staticClinitSuperClone();
    else if (s.equals("eo"))
      RoundedPanel.staticClinitSuperClone();
    else if (s.equals("ep"))
      SplashScreen.staticClinitSuperClone();
    else if (s.equals("gi"))
      SocialScreen.staticClinitSuperClone();
    else if (s.equals("ho"))
      T9InputField.staticClinitSuperClone();
    else if (s.equals("hp"))
      MainMenuScreen.staticClinitSuperClone();
    else if (s.equals("hq"))
      TwoLineItem.staticClinitSuperClone();
    else if (s.equals("hr"))
      LabelGroup.staticClinitSuperClone();
    else if (s.equals("hs"))
      ImageTextItem.staticClinitSuperClone();
    else if (s.equals("ht"))
      Drawable2.staticClinitSuperClone();
    else if (s.equals("hu"))
      PresenceStanza.staticClinitSuperClone();
    else if (s.equals("hv"))
      RoundedBorder.staticClinitSuperClone();
    else if (s.equals("it"))
      ImagePanel.staticClinitSuperClone();
    else if (s.equals("iu"))
      TakePictureScreen.staticClinitSuperClone();
    else if (s.equals("iv"))
      OutlinedText.staticClinitSuperClone();
    else if (s.equals("ix"))
      Widget2.staticClinitSuperClone();
  }

  /** Runs the static cleaning routine of the class with the given name. */
  public static void cleanClass(String s)
  {
    // Mirrors reinitClass branch for branch, with the same keys in the same order, and differs
    // only in the method it calls. A null name throws
    // NullPointerException on the first comparison, and an unknown or wrongly cased name returns
    // silently. The first call for a class that has not been
    // initialized yet runs its static initializer before the cleaning routine. Keep the two chains
    // in step when adding or removing a class.
    if (s.equals("com.dream.buzzme2.Buzzme"))
      Buzzme.staticSuperCleaningRoutine();
    else if (s.equals("z"))
      WrappedText.staticSuperCleaningRoutine();
    else if (s.equals("y"))
      SexOption.staticSuperCleaningRoutine();
    else if (s.equals("x"))
      BodyOption.staticSuperCleaningRoutine();
    else if (s.equals("w"))
      BannerPainter.staticSuperCleaningRoutine();
    else if (s.equals("v"))
      ImageHeader.staticSuperCleaningRoutine();
    else if (s.equals("s"))
      SelectableList.staticSuperCleaningRoutine();
    else if (s.equals("r"))
      LocationChoice.staticSuperCleaningRoutine();
    else if (s.equals("q"))
      RatingItem2.staticSuperCleaningRoutine();
    else if (s.equals("p"))
      ChoiceItem.staticSuperCleaningRoutine();
    else if (s.equals("o"))
      IqStanza2.staticSuperCleaningRoutine();
    else if (s.equals("m"))
      MemoryWatcher2.staticSuperCleaningRoutine();
    else if (s.equals("l"))
      TextWrapper2.staticSuperCleaningRoutine();
    else if (s.equals("k"))
      RoundedFrame.staticSuperCleaningRoutine();
    else if (s.equals("j"))
      LoadingPopup.staticSuperCleaningRoutine();
    else if (s.equals("e"))
      ChoiceGroup.staticSuperCleaningRoutine();
    else if (s.equals("d"))
      TextBlock.staticSuperCleaningRoutine();
    else if (s.equals("cz"))
      BoundsTracker.staticSuperCleaningRoutine();
    else if (s.equals("cy"))
      AgeSelector.staticSuperCleaningRoutine();
    else if (s.equals("cx"))
      FontPicker.staticSuperCleaningRoutine();
    else if (s.equals("cw"))
      EmptyRenderer.staticSuperCleaningRoutine();
    else if (s.equals("cv"))
      LabelItem.staticSuperCleaningRoutine();
    else if (s.equals("cu"))
      ScreenManager.staticSuperCleaningRoutine();
    else if (s.equals("ct"))
      AnimatedSprite.staticSuperCleaningRoutine();
    else if (s.equals("cs"))
      RatingSlider.staticSuperCleaningRoutine();
    else if (s.equals("cr"))
      InputDialog.staticSuperCleaningRoutine();
    else if (s.equals("cp"))
      SocketConnection.staticSuperCleaningRoutine();
    else if (s.equals("co"))
      ItemData.staticSuperCleaningRoutine();
    else if (s.equals("cn"))
      NamedConnection.staticSuperCleaningRoutine();
    else if (s.equals("cm"))
      ChatCanvas.staticSuperCleaningRoutine();
    else if (s.equals("ci"))
      ChatConnection.staticSuperCleaningRoutine();
    else if (s.equals("ch"))
      ResponseParser.staticSuperCleaningRoutine();
    else if (s.equals("cf"))
      ResponseNode.staticSuperCleaningRoutine();
    else if (s.equals("ce"))
      Constants.staticSuperCleaningRoutine();
    else if (s.equals("cd"))
      AppData.staticSuperCleaningRoutine();
    else if (s.equals("cc"))
      RoomStore.staticSuperCleaningRoutine();
    else if (s.equals("cb"))
      EventItem.staticSuperCleaningRoutine();
    else if (s.equals("c"))
      Room.staticSuperCleaningRoutine();
    else if (s.equals("bz"))
      User.staticSuperCleaningRoutine();
    else if (s.equals("bx"))
      IntList.staticSuperCleaningRoutine();
    else if (s.equals("bw"))
      ObjectList.staticSuperCleaningRoutine();
    else if (s.equals("bv"))
      Attribute.staticSuperCleaningRoutine();
    else if (s.equals("bu"))
      Border.staticSuperCleaningRoutine();
    else if (s.equals("bt"))
      BaseWidget.staticSuperCleaningRoutine();
    else if (s.equals("bs"))
      PhotoItem.staticSuperCleaningRoutine();
    else if (s.equals("br"))
      RelationshipOption.staticSuperCleaningRoutine();
    else if (s.equals("bq"))
      EthnicityOption.staticSuperCleaningRoutine();
    else if (s.equals("bp"))
      WeightOption.staticSuperCleaningRoutine();
    else if (s.equals("bn"))
      HeightOption.staticSuperCleaningRoutine();
    else if (s.equals("bm"))
      Slider.staticSuperCleaningRoutine();
    else if (s.equals("bl"))
      DateInput.staticSuperCleaningRoutine();
    else if (s.equals("bk"))
      TextArea.staticSuperCleaningRoutine();
    else if (s.equals("bj"))
      TextInput.staticSuperCleaningRoutine();
    else if (s.equals("bi"))
      TextBubble.staticSuperCleaningRoutine();
    else if (s.equals("bh"))
      SpriteSheet.staticSuperCleaningRoutine();
    else if (s.equals("bg"))
      MainMenuForm.staticSuperCleaningRoutine();
    else if (s.equals("bf"))
      LabeledItem.staticSuperCleaningRoutine();
    else if (s.equals("be"))
      ItemList.staticSuperCleaningRoutine();
    else if (s.equals("bd"))
      IconComponent.staticSuperCleaningRoutine();
    else if (s.equals("bc"))
      Drawable.staticSuperCleaningRoutine();
    else if (s.equals("bb"))
      PresencePacket.staticSuperCleaningRoutine();
    else if (s.equals("ba"))
      RoundBorder.staticSuperCleaningRoutine();
    else if (s.equals("b"))
      ServerRequest.staticSuperCleaningRoutine();
    else if (s.equals("az"))
      GridItem.staticSuperCleaningRoutine();
    else if (s.equals("ay"))
      TextRenderer.staticSuperCleaningRoutine();
    else if (s.equals("aw"))
      HeaderStyle.staticSuperCleaningRoutine();
    else if (s.equals("av"))
      AccentFrame.staticSuperCleaningRoutine();
    else if (s.equals("au"))
      FrameBox.staticSuperCleaningRoutine();
    else if (s.equals("at"))
      TextItem.staticSuperCleaningRoutine();
    else if (s.equals("as"))
      PhotoMenu.staticSuperCleaningRoutine();
    else if (s.equals("ar"))
      CameraScreen.staticSuperCleaningRoutine();
    else if (s.equals("aq"))
      CropScreen.staticSuperCleaningRoutine();
    else if (s.equals("ap"))
      RegisterForm.staticSuperCleaningRoutine();
    else if (s.equals("ao"))
      ConfirmScreen.staticSuperCleaningRoutine();
    else if (s.equals("an"))
      AlertDialog.staticSuperCleaningRoutine();
    else if (s.equals("am"))
      ScreenWithParent.staticSuperCleaningRoutine();
    else if (s.equals("al"))
      ScreenCanvas.staticSuperCleaningRoutine();
    else if (s.equals("ak"))
      FormScreen.staticSuperCleaningRoutine();
    else if (s.equals("aj"))
      BaseScreen.staticSuperCleaningRoutine();
    else if (s.equals("ai"))
      ChatPane.staticSuperCleaningRoutine();
    else if (s.equals("ah"))
      Tab.staticSuperCleaningRoutine();
    else if (s.equals("ag"))
      TabBar.staticSuperCleaningRoutine();
    else if (s.equals("af"))
      ColorPanel.staticSuperCleaningRoutine();
    else if (s.equals("ae"))
      SmileyPanel.staticSuperCleaningRoutine();
    else if (s.equals("ad"))
      ListScreen.staticSuperCleaningRoutine();
    else if (s.equals("ac"))
      Menu.staticSuperCleaningRoutine();
    else if (s.equals("ab"))
      Form.staticSuperCleaningRoutine();
    else if (s.equals("aa"))
      FormContent.staticSuperCleaningRoutine();
    else if (s.equals("a"))
      Item.staticSuperCleaningRoutine();
    else if (s.equals("ea"))
      GenderSelector.staticSuperCleaningRoutine();
    else if (s.equals("eb"))
      BodySelector.staticSuperCleaningRoutine();
    else if (s.equals("ec"))
      TitleBarPainter.staticSuperCleaningRoutine();
    else if (s.equals("ed"))
      DataBuffer.staticSuperCleaningRoutine();
    else if (s.equals("eg"))
      TextListItem.staticSuperCleaningRoutine();
    else if (s.equals("eh"))
      LocationSelector.staticSuperCleaningRoutine();
    else if (s.equals("ei"))
      RatingItem.staticSuperCleaningRoutine();
    else if (s.equals("ej"))
      LabelledField.staticSuperCleaningRoutine();
    else if (s.equals("ek"))
      IqStanza.staticSuperCleaningRoutine();
    else if (s.equals("em"))
      MemoryWatcher.staticSuperCleaningRoutine();
    else if (s.equals("en"))
      TextWrapper.staticSuperCleaningRoutine();
    else if (s.equals("eo"))
      RoundedPanel.staticSuperCleaningRoutine();
    else if (s.equals("ep"))
      SplashScreen.staticSuperCleaningRoutine();
    else if (s.equals("gi"))
      SocialScreen.staticSuperCleaningRoutine();
    else if (s.equals("ho"))
      T9InputField.staticSuperCleaningRoutine();
    else if (s.equals("hp"))
      MainMenuScreen.staticSuperCleaningRoutine();
    else if (s.equals("hq"))
      TwoLineItem.staticSuperCleaningRoutine();
    else if (s.equals("hr"))
      LabelGroup.staticSuperCleaningRoutine();
    else if (s.equals("hs"))
      ImageTextItem.staticSuperCleaningRoutine();
    else if (s.equals("ht"))
      Drawable2.staticSuperCleaningRoutine();
    else if (s.equals("hu"))
      PresenceStanza.staticSuperCleaningRoutine();
    else if (s.equals("hv"))
      RoundedBorder.staticSuperCleaningRoutine();
    else if (s.equals("it"))
      ImagePanel.staticSuperCleaningRoutine();
    else if (s.equals("iu"))
      TakePictureScreen.staticSuperCleaningRoutine();
    else if (s.equals("iv"))
      OutlinedText.staticSuperCleaningRoutine();
    else if (s.equals("ix"))
      Widget2.staticSuperCleaningRoutine();
  }

}
