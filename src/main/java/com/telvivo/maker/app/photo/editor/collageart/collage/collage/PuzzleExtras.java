/*
 * Holds a set of puzzle flags, two names and two numbers behind plain getters and setters, with no
 * logic of its own. Most setters return this, so calls can be chained. setImageBgName and
 * setMaskImagePath return void and end a chain. No value is checked: the booleans start false, the
 * strings null, blurImageNumber 0 and scaleWH 1.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.collage;

public class PuzzleExtras {
  private boolean blurBackground;
  private boolean circular;
  private int blurImageNumber = 0;

  private String ImageBgName;

  /**
   * Starts at 1 rather than the float default of 0.
   */
  private float scaleWH = 1.0F;
  private boolean isoverlap;
  private boolean isImageBackground;
  private String maskImagePath;
  private boolean isMaskImage;
  private boolean shadowSelected;

  public int getBlurImageNumber()
  {
    return this.blurImageNumber;
  }

  public String getImageBgName() {
    return this.ImageBgName;
  }

  public String getMaskImagePath() { return this.maskImagePath; }

  public float getScaleWH(){
    return this.scaleWH;
  }

  public boolean isBlurBackground(){
    return this.blurBackground;
  }

  public boolean isCircular(){
    return this.circular;
  }

  public boolean isImageBackground(){
    return this.isImageBackground;
  }

  public boolean isMaskImage() {
    return this.isMaskImage;
  }

  public boolean isoverlap(){
    return this.isoverlap;
  }

  public PuzzleExtras setBlurBackground(boolean blurBackground){
    this.blurBackground = blurBackground;
    return this;
  }

  public PuzzleExtras setBlurImageNumber(int blurImageNumber){
    this.blurImageNumber = blurImageNumber;
    return this;
  }

  public PuzzleExtras setCircular(boolean circular){
    this.circular = circular;
    return this;
  }

  public void setImageBgName(String imageBgName) {
    this.ImageBgName = imageBgName;
  }

  public PuzzleExtras setIsImageBackground(boolean isImageBackground){
    this.isImageBackground = isImageBackground;
    return this;
  }

  public PuzzleExtras setIsMaskImage(boolean isMaskImage) {
    this.isMaskImage = isMaskImage;
    return this;
  }

  public PuzzleExtras setIsoverlap(boolean isoverlap) {
    this.isoverlap = isoverlap;
    return this;
  }

  public void setMaskImagePath(String maskImagePath) {
    this.maskImagePath = maskImagePath;
  }

  public PuzzleExtras setScaleWH(float scaleWH)
  {
    this.scaleWH = scaleWH;
    return this;
  }

  public PuzzleExtras setShadowSelected(boolean shadowSelected) {
    this.shadowSelected = shadowSelected;
    return this;
  }

  /**
   * Reads the flag written by setShadowSelected; unlike the other boolean getters, it has no is
   * prefix.
   */
  public boolean shadowSelected() {
    return this.shadowSelected;
  }
}
