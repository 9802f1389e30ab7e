// Stand-in for the Gensee fast SDK's GSFastConfig: the live room's options (the panels shown are not
// rebuilt, so only the skin is kept).
package com.gensee.fastsdk.core;

public class GSFastConfig {
    private int skinType;

    public void setShowDoc(boolean show) {
    }

    public void setShowChat(boolean show) {
    }

    public void setShowQa(boolean show) {
    }

    public void setShowIntro(boolean show) {
    }

    public void setShowPIP(boolean show) {
    }

    public void setShowHand(boolean show) {
    }

    public void setShownetSwitch(boolean show) {
    }

    public void setShowDanmuBtn(boolean show) {
    }

    public void setShowCloseVideo(boolean show) {
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
