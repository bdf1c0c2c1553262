/*
 * Runs the home screen of the slots game: onInitialize lays out a rotating carrousel, the play and
 * more-games buttons and a row of option icons, and onEnter either resets that scene or, after a
 * quick return from another activity, resumes it. onAction and onRender then run each frame. Input
 * is gated by _activated and UIManager.backButtonActivated, which are cleared while a fade, a menu
 * or a navigation is under way and set again when the fader or a menu finishes. Leaving goes
 * through the shared fader: navigate starts a fade-out, and once the fader reports finished and
 * opaque, onAction picks the next stage. The welcome, quit and config menus are shared App objects
 * that are animated and drawn above the scene.
 */
package com.jalreto.game.Slots.stages;

import android.content.Intent;

import com.jalreto.game.Slots.ActivityGame;
import com.jalreto.game.Slots.App;
import com.jalreto.game.Slots.Common;
import com.jalreto.game.Slots.R;
import com.jalreto.game.Slots.managers.BitmapManager;
import com.jalreto.game.Slots.managers.PrefManager;
import com.jalreto.game.Slots.managers.TimeManager;
import com.jalreto.game.Slots.managers.UIManager;
import com.jalreto.game.Slots.menus.IMenu;
import com.jalreto.game.Slots.ui.Carrousel;
import com.jalreto.game.Slots.ui.CarrouselItem;
import com.jalreto.game.Slots.ui.HomeOption;
import com.jalreto.game.Slots.ui.MenuButton;
import com.jalreto.game.engine.BackgroundMusic;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

@SuppressWarnings("static-access")
public class Home extends GameStage
{
    private final int BETA_DECAL = 32 ;
    /**
     * Number of option slots. onAction never polls slot 0; onEnter uses its position to place the
     * app-of-the-day button instead.
     */
    private final int HOME_OPTIONS = 5 ;
    // List of buttons
    private final int MENU_PLAY      = 0, MENU_MOREGAME  = 1 ;
    /**
     * These are navigation codes for navigate, not slot indices. The option loop in onAction
     * reaches them as slot index plus two, so slot 4 gives 6, the settings code.
     */
    private final int OPTION_AOTD    = 2, OPTION_FB      = 3, OPTION_SHARE = 4, OPTION_CONFIG = 6, FEEDBACK = 7 ;
    // Features
    private boolean _first = true ;
    /**
     * _rapidReload marks a return from an external activity so that onEnter skips the reset and
     * fade-in. _masked hides the scene under an opaque menu, and _animated pauses the carrousel.
     */
    private boolean _activated, _animated, _masked, _rapidReload ;
    private MenuButton playButton, moreButton;
    private HomeOption[] options ;
    private Carrousel carrousel ;
    private AppOfDayButton appOfTheDay ;
    private MenuButton feedbackButton ;
    private int logoX, logoY ;

    @Override
    public void onInitialize() {
        super.onInitialize() ;
        logoX   = Game.scalei(48) ;
        logoY   = Game.scalei(45) ;

        // The slot pitch is the icon width plus a gap. The gap is 6 scaled units with in-app
        // support and 28 without it, when the OPTION_FB slot is also disabled.
        int width = BitmapManager.homeOptions[0].getWidth() + Game.scalei(App.inAppSupported ? 6 : 28) ;
        int enabledOptions = 0 ;
        options = new HomeOption[HOME_OPTIONS] ;
        for (int i = 0 ; i < HOME_OPTIONS ; i++) {
            options[i] = new HomeOption(i) ;
            // x counts only the enabled slots before this one, so a disabled slot takes no room.
            // With in-app support off, slots 3 and 4 both sit at 3 × width, and only slot 4 is
            // drawn.
            options[i].x    = Game.scalei(App.inAppSupported ? 18 : 30) + width *  enabledOptions ;
            options[i].y    = Game.scalei(588) ;
            options[i].w    = BitmapManager.homeOptions[0].getWidth() ;
            options[i].h    = BitmapManager.homeOptions[0].getHeight() ;
            options[i].enabled = i != OPTION_FB || App.inAppSupported ;
            enabledOptions += options[i].enabled ? 1 : 0 ;
        }

        // The ellipse centre and radii are static Carrousel fields and are set here before the
        // instance is built.
        Carrousel.cx = Game.mBufferCW ;
        Carrousel.cy = Game.scalei(190) ;
        Carrousel.rx = Game.scalei(350) ;
        Carrousel.ry = Game.scalei(150) ;
        carrousel = new Carrousel() ;
        carrousel.setSpeed(App.factorf(0.01f)) ;

        int decal = 0 ;
        playButton = new MenuButton(Game.getResString(R.string.res_playgame).toUpperCase(), Game.scalef(64.5f)) ;
        playButton.setStrokeSize(Game.scalef(9)) ;
        playButton.setX(0) ;
        playButton.setY(Game.scalef(370f) - decal) ;
        playButton.setW(Game.mBufferWidth) ;
        playButton.setH(Game.scalei(96)) ;

        moreButton = new MenuButton(Game.getResString(R.string.res_moregame), Game.scalef(48)) ;
        moreButton.setStrokeSize(Game.scalef(9)) ;
        moreButton.setX(0) ;
        moreButton.setY(Game.scalef(490) - decal) ;
        moreButton.setW(Game.mBufferWidth) ;
        moreButton.setH(Game.scalei(82)) ;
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
        // A normal entry rebuilds the scene and fades in with input off. A return flagged by
        // _rapidReload keeps the scene as it was and turns input on at once.
        if(!_rapidReload) {
            BitmapManager.setBackground(App.STAGE_HOME) ;
            BitmapManager.resetSymbols() ;
            carrousel.init() ;
            App.credit.refresh() ;
            // The button takes slot 0's place, with its y moved down by the icon's height minus
            // its width.
            appOfTheDay = new AppOfDayButton(
                options[0].x,
                options[0].y + (options[0].h - options[0].w),
                Game.scalei(81),
                Game.scalei(81)
            ) ;
            _activated = false ;
            UIManager.backButtonActivated = false ;
            App.fader.fadeIn();
        }
        else {
            _activated = true ;
            UIManager.backButtonActivated = true ;
        }
        // Cleared here so that only the entry right after an external activity is treated as
        // quick.
        _rapidReload = false ;
        _animated = true ;
        _masked = false ;

        int decal = 0 ;
        App.credit.setY(Game.scalei(484) - decal) ;
        BackgroundMusic.play() ;
    }

    @Override
    public void onBackButton() {
        // Back closes the first open menu in the order welcome, quit, config. With none open, it
        // stops the carrousel and opens the quit menu.
        if (UIManager.backButtonActivated) {
            _activated = false ;
            if(App.welcomeMenu.added) {
                App.welcomeMenu.hide() ;
            }
            else if (App.quitMenu.added) {
                App.quitMenu.hide() ;
            }
            else if (App.configMenu.added) {
                App.configMenu.hide() ;
            }
            else {
                _animated = false ;
                Common.analytics("home/back");
                App.quitMenu.show() ;
            }
            App.credit.refresh() ;
        }
    }

    @Override
    public void onAction() {
        if (!ActivityGame.applicationPaused) {
            // Carrousel
            if(_animated) {
                carrousel.animate() ;
            }
            // Buttons
            if(_activated) {
                playButton.onAction() ;
                if (playButton.onClick) {
                    navigate(MENU_PLAY) ;
                }
                moreButton.onAction() ;
                if(moreButton.onClick){
                    navigate(MENU_MOREGAME) ;
                }
                // Slot 0 is skipped because the app-of-the-day button occupies its place.
                for (int opt = 1 ; opt < HOME_OPTIONS ; opt++) {
                    if (options[opt].enabled) {
                        options[opt].action() ;
                        if (options[opt].onClick) {
                            // Reset before navigating so that the click is consumed once.
                            options[opt].onClick = false ;
                            // Map the option index to its navigation destination
                            int destination = opt + (!App.inAppSupported && opt > 4 ? 3 : 2) ;
                            navigate(destination) ;
                        }
                    }
                }
            }
            // Others
            if(appOfTheDay != null) {
                appOfTheDay.onAction() ;
            }
            onMenuAction(App.welcomeMenu) ;
            onMenuAction(App.quitMenu) ;
            onMenuAction(App.configMenu) ;
            if (App.configMenu.onCallAbout()) {
                call(UIManager.CALL_ABOUT) ;
            }
            // When the fader stops transparent, the first pass credits any away-time gain and
            // shows the welcome menu; otherwise input is enabled. When it stops opaque, the
            // fade-out started by Play has ended and the stage changes.
            App.fader.animate() ;
            if (App.fader.isFinished()) {
                if(!App.fader.opaque) {
                    if (_first && TimeManager.hasAwayGain()) {
                        _activated = false ;
                        PrefManager.refreshGame() ;
                        // The gain is added once and then erased, and _first stops this branch
                        // from running on later passes.
                        PrefManager.setTotalCoins(PrefManager.totalCoins + TimeManager.awayGain) ;
                        App.welcomeMenu.show() ;
                        TimeManager.eraseAwayTime() ;
                    }
                    else {
                        _activated = true ;
                        UIManager.backButtonActivated = true ;
                    }
                    _first = false ;
                }
                else {
                    // First-time players go straight to the game stage, and all others go to theme
                    // selection.
                    Game.setStage(PrefManager.firstTime ? App.STAGE_GAME : App.STAGE_THEME) ;
                }
            }
        }
    }

    /**
     * Animates a shared menu while it is added. When the menu finishes, it is reset and input,
     * carrousel animation and scene drawing all resume. Each added menu overwrites _masked, so the
     * last one checked in a frame decides it.
     */
    private void onMenuAction(IMenu menu) {
        if (menu.added) {
            _masked = menu.isRunning() && menu.isBackgroundOpaque() ;
            menu.animate() ;
        }
        if (menu.isFinished()) {
            menu.init() ;
            _activated = true ;
            _animated = true ;
            _masked = false ;
            UIManager.backButtonActivated = true ;
        }
    }

    @Override
    public void onRender() {
        if (!_masked) {
            Game.drawBitmap(BitmapManager.background) ;

            // Carrousel - Back
            for(CarrouselItem item : carrousel.items) {
                // Items with z from 0 to 299 are drawn before the logo and negative z after it, so
                // the logo sits between the two layers. Items with z of 300 or more are not drawn.
                if (item.z >= 0 && item.z < 300) {
                    item.draw() ;
                }
            }

            Game.drawBitmap(BitmapManager.homeLogo, logoX, logoY);

            // Carrousel - Top
            for(CarrouselItem item : carrousel.items) {
                if (item.z < 0) {
                    item.draw() ;
                }
            }

            playButton.onRender();


            App.credit.draw() ;
            moreButton.onRender();

            for (HomeOption option : options) {
                if (option.enabled) {
                    option.draw() ;
                }
            }
            if (appOfTheDay != null) {
                appOfTheDay.onRender() ;
            }
        }
        // Menus and the fader are drawn even when masked, so an opaque menu replaces the scene
        // instead of drawing over it.
        App.welcomeMenu.draw() ;
        App.quitMenu.draw() ;
        App.configMenu.draw() ;
        App.fader.draw();
        App.showDebug();
    }

    private void navigate(int to) {
        // Input is switched off first. Each case then leaves it off until the fader or a menu
        // turns it back on, except share, which turns it on again at once.
        _activated = false ;

        switch (to) {
        // Play button
        case MENU_PLAY:
            UIManager.backButtonActivated = false ;
            Common.analytics("home/button/play");
            App.fader.fadeOut();
            break ;
        // MoreGame button
        case MENU_MOREGAME:
            // Leaving for another activity sets _rapidReload so that the return skips the full
            // reset.
            _rapidReload = true ;
            Common.analytics("home/button/moregame");
            Game.getContext().startActivityForResult(
                new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class),
                0
            );
            break ;
        case OPTION_AOTD:
            Common.analytics("home/button/appoftheday");
            break ;
        case OPTION_FB:
            _rapidReload = true ;
            Common.analytics("home/button/facebook");
            Game.showFacebookPage() ;
            break ;
        case OPTION_SHARE:
            _activated = true ;
            Common.analytics("home/button/share");
            Common.share() ;
            break ;
        case OPTION_CONFIG :
            // The carrousel stops while settings are open, and onMenuAction restarts it when that
            // menu finishes.
            _animated = false ;
            Common.analytics("home/button/settings") ;
            App.configMenu.show() ;
            break ;
        case FEEDBACK :
            _rapidReload = true ;
            Game.showBrowser("https://forms.example/feedback") ;
        }
    }
}
