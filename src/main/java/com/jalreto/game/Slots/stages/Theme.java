/*
 * Runs the theme-selection stage: a ThemeSelector gallery with left and right arrows, a jackpot
 * notice, and shared menus for buying themes or getting more cash. Picking an unlocked theme
 * stores it in GameManager and fades out to the game. Picking a locked one opens either the
 * purchase confirmation or the cash menu, depending on coins plus chips. nextStage is set before
 * each fade-out and read in onAction once the fader is finished and opaque. Input stays off from
 * onEnter until the fade-in ends, and also while a menu or a selection is in progress.
 */
package com.jalreto.game.Slots.stages;

import com.jalreto.Utils.TextLine;
import com.jalreto.game.Slots.ActivityGame;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.game.GameButton;
import com.jalreto.game.Slots.game.JackpotNotification;
import com.jalreto.game.Slots.game.ThemeSelector;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.GameManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.SoundManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.menus.IMenu;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

public class Theme extends GameStage {
    // Vertical position of the gallery
    private final int TOP = 164 ;
    // Features
    private boolean _activated, _left, _right, _masked ;
    private JackpotNotification notif ;
    private TextLine title ;
    private GameButton left, right ;
    private ThemeSelector gallery ;
    private int nextStage ;
    /**
     * Theme names used in analytics events, indexed by gallery item id.
     */
    private final String[] themes = new String[] {
        "casino",
        "celtic",
        "western",
        "greece"
    } ;

    @Override
    public void onInitialize() {
        super.onInitialize() ;
        _left               = false ;
        _right              = true ;
        title               = new TextLine(
            Game.getResString(R.string.res_theme_title).toUpperCase(),
            Game.mBufferCW,
            Game.scalei(75)
        ) ;
        title.setTypeface(App.textFont) ;
        title.setSize(Game.scalef(38)) ;
        title.setTextColor(0xFFF5BB00) ;
        title.setStrokeWidth(Game.scalef(6)) ;
        title.setMaxWidth(Game.scalei(372)) ;

        left                = new GameButton(0, Game.scalei(254)) ;
        left.setBitmaps(BitmapManager.arrowLeftOff, BitmapManager.arrowLeftOn) ;
        left.setSoundDown(SoundManager.button) ;

        right               = new GameButton(
            Game.mBufferWidth - BitmapManager.arrowRightOff.getWidth(),
            Game.scalei(254)
        ) ;
        right.setBitmaps(BitmapManager.arrowRightOff, BitmapManager.arrowRightOn) ;
        right.setSoundDown(SoundManager.button) ;

        gallery             = new ThemeSelector() ;
        gallery.setY(Game.scalei(TOP)) ;

        notif               = new JackpotNotification() ;
    }

    @Override
    public void onCall(int what) {
        switch(what) {
        case UIManager.CALL_ABOUT:
            Common.showAbout(Game.getContext()) ;
            break ;
        }
    }

    @Override
    public void onEnter() {
        BitmapManager.setBackground(App.STAGE_THEME) ;
        PrefManager.refreshGame() ;
        PrefManager.refreshThemes() ;
        App.credit.setY(Game.scalei(459)) ;
        _activated = false ;
        UIManager.backButtonActivated = false ;
        notif.init() ;
        notif.setY(Game.scalei(520)) ;
        notif.show() ;
        App.fader.fadeIn() ;
    }

    @Override
    public void onBackButton() {
        // Back closes the first open menu among config, cash, slider and theme. With none open, it
        // sets the home stage as the target and fades out.
        if (UIManager.backButtonActivated ) {
            if (App.configMenu.added) {
                App.configMenu.hide() ;
            }
            else if (App.cashMenu.added) {
                App.cashMenu.hide() ;
            }
            else if (App.sliderMenu.added) {
                App.sliderMenu.hide() ;
            }
            else if (App.themeMenu.added) {
                App.themeMenu.hide() ;
            }
            else {
                _activated = false ;
                UIManager.backButtonActivated = false ;
                nextStage = App.STAGE_HOME ;
                App.hideBanner();
                App.fader.fadeOut();
            }
        }
        App.credit.refresh() ;
    }

    public void refresh() {
    }

    @Override
    public void onAction() {
        if (!ActivityGame.applicationPaused) {
            App.fader.animate();
            // A finished transparent fade turns on input and the banner. A finished opaque fade
            // moves to the stage stored in nextStage.
            if (App.fader.isFinished()) {
                if(!App.fader.opaque) {
                    _activated = true ;
                    UIManager.backButtonActivated = true ;
                    App.showBanner();
                }
                else {
                    Game.setStage(nextStage);
                }
            }
            if(_activated) {
                // Arrow visibility is rechecked after each press, so an arrow vanishes in the same
                // frame that the gallery reaches its end.
                if(_left) {
                    left.onAction() ;
                    if(left.onPress()) {
                        gallery.prevItem() ;
                    }
                }
                _left = !gallery.firstItem() ;
                if(_right) {
                    right.onAction() ;
                    if(right.onPress()) {
                        gallery.nextItem() ;
                    }
                }
                _right = !gallery.lastItem() ;
                gallery.onAction() ;
                if(gallery.onSelectItem()) {
                    itemHandler(gallery.selectedItem) ;
                }
            }
            onMenuAction(App.sliderMenu);
            onMenuAction(App.themeMenu) ;
            // This is checked right after the theme menu animates. An accepted purchase unlocks
            // the selected gallery item and refreshes the credit display.
            if (App.themeMenu.isAccepted()) {
                unlockTheme(gallery.selectedItem);
                App.credit.refresh();
            }
            onMenuAction(App.cashMenu) ;
            onMenuAction(App.configMenu);
            if (App.configMenu.onCallAbout()) {
                call(UIManager.CALL_ABOUT);
            }
        }
    }

    /**
     * Animates a menu while it is added and masks the scene under a running opaque menu. On
     * finish, it resets the menu, restores input and shows the banner again.
     */
    private void onMenuAction(IMenu menu) {
        if (menu.added) {
            _masked = menu.isRunning() && menu.isBackgroundOpaque() ;
            menu.animate() ;
        }
        if (menu.isFinished()) {
            menu.init() ;
            _activated = true ;
            _masked = false ;
            UIManager.backButtonActivated = true ;
            App.showBanner() ;
            onMenuFinished(menu) ;
            menu.init();
        }
    }

    private void onMenuFinished(IMenu menu) {
    }

    @Override
    public void onRender() {
        // An opaque running menu hides the gallery, arrows, credit and notice, while menus, the
        // fader and debug output are always drawn.
        if (!_masked) {
            Game.drawBitmap(BitmapManager.background) ;
            title.draw() ;
            gallery.onRender();
            if(_left) {
                left.draw() ;
            }
            if(_right) {
                right.draw() ;
            }
            App.credit.draw() ;
            notif.draw();
        }
        App.configMenu.draw() ;
        App.sliderMenu.draw() ;
        App.cashMenu.draw() ;
        App.themeMenu.draw() ;
        App.fader.draw() ;
        App.showDebug() ;
    }

    /**
     * Input and the banner are turned off first. An unlocked theme becomes current and the stage
     * fades to the game; a locked theme opens a menu, and that menu's finish restores input.
     */
    private void itemHandler(int id) {
        _activated = false ;
        UIManager.backButtonActivated = false ;
        App.hideBanner() ;
        if(PrefManager.themesUnlocked[id]) {
            GameManager.currentTheme    = gallery.selectedItem ;
            nextStage = App.STAGE_GAME ;
            // The event carries id + 1 formatted by GameManager.getFormated, then the theme name;
            // for example, id 1 ends with celtic.
            Common.analytics("theme/select/" + GameManager.getFormated(id + 1) + "/" + themes[id]) ;
            App.fader.fadeOut() ;
        }
        else {
            // Coins and chips together must cover the price; otherwise the cash menu is offered
            // instead of the purchase.
            if(PrefManager.totalCoins + PrefManager.totalChips < UIManager.THEME_PRICE[id]) {
                App.cashMenu.show(Game.getResString(R.string.res_cashtheme)) ;
            }
            else {
                App.themeMenu.show(id) ;
            }
        }
    }

    /**
     * Unlocks the theme in both the gallery and the stored preferences, then spends coins first
     * and takes the rest from chips. For example, a price of 500 with 300 coins and 400 chips
     * leaves 0 coins and 200 chips. itemHandler checked that coins plus chips reached the price
     * before the menu opened.
     */
    private void unlockTheme(int id) {
        int price = UIManager.THEME_PRICE[id] ;
        gallery.unlock(id) ;
        PrefManager.unlockTheme(id) ;
        PrefManager.resetTimeMenuCount() ;
        if (PrefManager.totalCoins >= price) {
            PrefManager.setTotalCoins(PrefManager.totalCoins - price) ;
        }
        else {
            price -= PrefManager.totalCoins ;
            PrefManager.setTotalCoins(0) ;
            PrefManager.setTotalChips(PrefManager.totalChips - price) ;
        }
        SoundManager.buyTheme.play() ;
        Common.analytics("theme/unlock/" + GameManager.getFormated(id + 1) + "/" + themes[id]) ;
    }
}
