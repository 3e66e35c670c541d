/*
 * Reads one collage layout from JSON and replays it as a series of calls on a LayoutBuilder.
 * Everything comes from the object under the "data" key: the puzzle extras are set first, then
 * public and private lines, the image rects, stickers, horizontal, vertical and tilt controls, and
 * last the horizontal and vertical bindings, which name rects by string. Optional keys that are
 * missing or JSON null fall back to defaults. A missing required key throws JSONException, which
 * is caught and printed, so builder calls already made stay in place and the rest of the layout is
 * skipped.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.graphics.Rect;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ImageExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PuzzleExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can parse any number of layouts.
 */
public class LayoutFactory {
    /**
     * Returns nothing; results reach the caller only through layoutBuilder. The keys "data" and
     * "rect" are required, as are each entry's "name" and "position", plus "sticker_path",
     * "line_name" and the binding rect arrays in their own sections.
     */
    public void buildLayouts(JSONObject layoutJSON, LayoutBuilder layoutBuilder) {
        String imageBgName;
        String maskImagePath;
        PuzzleExtras puzzleExtras;
        try {
            JSONArray jsonArray;
            boolean isImageBackground;
            JSONObject data = layoutJSON.getJSONObject("data");
            String puzzleExtrasKey = "puzzle_extras";
            boolean isMaskImage = false;
            // Without a puzzle_extras object the builder still receives a PuzzleExtras, with only
            // shadowSelected set to false and every other field left at its own default.
            if (!data.isNull(puzzleExtrasKey)) {
                JSONObject extrasJSON = data.getJSONObject(puzzleExtrasKey);

                // org.json isNull is true both for an absent key and for an explicit JSON null, so
                // either form picks the default written after the question mark.
                boolean blurBackground = extrasJSON.isNull("blur_background") ? false : extrasJSON.getBoolean("blur_background");
                int blurImageNumber = extrasJSON.isNull("blur_image_number") ? 0 : extrasJSON.getInt("blur_image_number");
                boolean circular = false;
                circular = extrasJSON.isNull("circular") ? false : extrasJSON.getBoolean("circular");

                if (extrasJSON.isNull("isImageBackground")) {
                    isImageBackground = false;
                } else {
                    isImageBackground = extrasJSON.getBoolean("isImageBackground");
                }
                // imageName defaults to the empty string and is stored further down only when
                // isImageBackground is true.
                String backgroundImageName = extrasJSON.isNull("imageName") ? "" : extrasJSON.getString("imageName");
                boolean isShadowSelected = extrasJSON.isNull("shadowSelected") ? false : extrasJSON.getBoolean("shadowSelected");
                String maskImageKey = "isMaskImage";
                // XOR with true negates isNull, so the flag is read only when the key is present
                // and otherwise keeps its false starting value.
                isMaskImage = extrasJSON.isNull(maskImageKey) ^ true ? extrasJSON.getBoolean(maskImageKey) : isMaskImage;
                // The mask path is read only when the mask flag is set; otherwise it is the empty
                // string.
                if (isMaskImage) {
                    imageBgName = "";
                    maskImagePath = extrasJSON.isNull(maskImageKey) ^ true ? extrasJSON.getString("maskImagePath") : imageBgName;
                } else {
                    maskImagePath = "";
                }
                boolean isOverLap = extrasJSON.isNull("isoverlap") ? false : extrasJSON.getBoolean("isoverlap");
                // scaleWH defaults to 1.0, and the double from JSON is narrowed to float.
                float scaleWH = extrasJSON.isNull("scaleWH") ? 1.0f : (float) extrasJSON.getDouble("scaleWH");
                // A fresh PuzzleExtras is filled from the parsed values and handed to the builder
                // once.
                puzzleExtras = new PuzzleExtras();
                puzzleExtras.setBlurBackground(blurBackground);
                puzzleExtras.setBlurImageNumber(blurImageNumber);
                puzzleExtras.setCircular(circular);
                puzzleExtras.setIsImageBackground(isImageBackground);
                puzzleExtras.setIsMaskImage(isMaskImage);
                puzzleExtras.setShadowSelected(isShadowSelected);
                puzzleExtras.setIsoverlap(isOverLap);
                puzzleExtras.setScaleWH(scaleWH);
                // The background name and mask path are stored only when their flag is true, so a
                // name given with the flag false is dropped.
                if (isImageBackground) {
                    puzzleExtras.setImageBgName(backgroundImageName);
                }
                if (isMaskImage) {
                    puzzleExtras.setMaskImagePath(maskImagePath);
                }
                layoutBuilder.setPuzzleExtras(puzzleExtras);
            } else {
                puzzleExtras = new PuzzleExtras();
                puzzleExtras.setShadowSelected(false);
                layoutBuilder.setPuzzleExtras(puzzleExtras);
            }

            String publicLinesKey = "public_lines";
            if (!data.isNull(publicLinesKey)) {
                jsonArray = data.getJSONArray(publicLinesKey);
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    JSONArray positionArray = jsonObject.getJSONArray("position");

                    // position is read as left, top, right, bottom for the Rect, so [0, 0, 500,
                    // 1000] gives a cell 500 wide and 1000 high. Fewer than four entries leave the
                    // rest at 0; more than four throw ArrayIndexOutOfBoundsException, which the
                    // JSONException handler does not catch.
                    int[] pos = new int[4];
                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }
                    boolean isBorderFromY = jsonObject.isNull("border_from_y") ? false : jsonObject.getBoolean("border_from_y");
                    // Both bounds default to -1, the same value LayoutLine starts with and for
                    // which its changeLine skips the border check; getInt truncates fractional
                    // bounds before they are widened to float.
                    float min = jsonObject.isNull("border_min") ? -1.0f : jsonObject.getInt("border_min");
                    float max = jsonObject.isNull("border_max") ? -1.0f : jsonObject.getInt("border_max");
                    layoutBuilder.buildPublicLine(name, new Rect(pos[0], pos[1], pos[2], pos[3]), isBorderFromY, min, max);
                }
            }

            // Private lines carry only a name and a position, with no border data.
            String privateLinesKey = "private_lines";
            if (!data.isNull(privateLinesKey)) {
                jsonArray = data.getJSONArray(privateLinesKey);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    JSONArray positionArray = jsonObject.getJSONArray("position");

                    int[] pos = new int[4];
                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }

                    layoutBuilder.buildPrivateLine(name, new Rect(pos[0], pos[1], pos[2], pos[3]));
                }
            }


            // rect is read without an isNull check, so a layout lacking it throws here, after the
            // extras and lines were already built.
            JSONArray rectArray = data.getJSONArray("rect");
            int rectIndex = 0;
            // The index is advanced only at the end of each pass, so every rect is visited once,
            // in array order.
            while (rectIndex < rectArray.length()) {
                JSONObject rectJSON = rectArray.getJSONObject(rectIndex);
                String name = rectJSON.getString("name");

                JSONArray positionArray = rectJSON.getJSONArray("position");

                int[] pos = new int[4];
                for (int j = 0; j < positionArray.length(); j++) {
                    pos[j] = positionArray.getInt(j);
                }
                Rect rect = new Rect(pos[0], pos[1], pos[2], pos[3]);
                boolean flipHorizontal = rectJSON.isNull("flip_horizontal") ? false : rectJSON.getBoolean("flip_horizontal");
                boolean flipVertical = rectJSON.isNull("flip_vertical") ? false : rectJSON.getBoolean("flip_vertical");
                // image defaults to -1 when a rect names no image index.
                int imageOrder = rectJSON.isNull("image") ? -1 : rectJSON.getInt("image");

                boolean isCircular = false;
                String circularGravity = null;
                // circularGravity is read only inside this branch, so it stays null when circular
                // is absent, even if a gravity is given.
                if (!rectJSON.isNull("circular")) {
                    isCircular = rectJSON.getBoolean("circular");
                    if (!rectJSON.isNull("circularGravity"))
                        circularGravity = rectJSON.getString("circularGravity");
                }

                boolean isMaskLayout = rectJSON.isNull("isMaskLayout") ? false : rectJSON.getBoolean("isMaskLayout");

                boolean isPathMaskFlag = rectJSON.isNull("PathMaskFlag") ? false : rectJSON.getBoolean("PathMaskFlag");
                String pathMaskType = rectJSON.isNull("PathMaskType") ? null : rectJSON.getString("PathMaskType");
                String pathMaskData = rectJSON.isNull("PathMaskData") ? null : rectJSON.getString("PathMaskData");

                ImageExtras imagePressExtras = new ImageExtras();
                // The mask flag is recorded only when a maskImagePath is present too; a mask flag
                // alone leaves the extras untouched.
                if (isMaskLayout && !rectJSON.isNull("maskImagePath")) {
                    imagePressExtras.setIsMaskLayout(isMaskLayout).setMaskPath(rectJSON.getString("maskImagePath"));
                }
                // With the flag set but type or data missing, null is passed on for them.
                if (isPathMaskFlag) {
                    imagePressExtras.setPathMaskFlag(isPathMaskFlag).setPathMaskType(pathMaskType).setPathMaskData(pathMaskData);
                }
                // line_order, change_line, positionType and padding_orientation each reach the
                // extras only when present; change_line and padding_orientation go through as raw
                // JSONArray objects.
                String lineOrder = null;
                if (!rectJSON.isNull("line_order")) {
                    lineOrder = rectJSON.getString("line_order");
                }
                if (!rectJSON.isNull("change_line")) {
                    JSONArray changeLinesJSON = rectJSON.getJSONArray("change_line");
                    imagePressExtras.setChangeLinesJSON(changeLinesJSON);
                }
                if (!rectJSON.isNull("positionType")) {
                    String type = rectJSON.getString("positionType");
                    imagePressExtras.setPositionType(type);
                }
                if (lineOrder != null) {
                    imagePressExtras.setLineOrder(lineOrder);
                }
                if (!rectJSON.isNull("padding_orientation")) {
                    JSONArray paddingOrientationJSON = rectJSON.getJSONArray("padding_orientation");
                    imagePressExtras.setPaddingOrientationJSON(paddingOrientationJSON);
                }
                // These five values are set on every rect, default or not, after the optional
                // extras above.
                imagePressExtras.setFlipHorizontal(flipHorizontal)
                        .setFlipVertical(flipVertical)
                        .setImageOrder(imageOrder)
                        .setCircular(isCircular)
                        .setCircularGravity(circularGravity);
                layoutBuilder.buildLayout(name, rect, imagePressExtras);
                rectIndex++;
            }
            // Stickers, controls and bindings are all built after every rect.
            String stickersKey = "stickers";
            if (!data.isNull(stickersKey)) {
                JSONArray stickerArray = data.getJSONArray(stickersKey);
                for (int i = 0; i < stickerArray.length(); i++) {
                    JSONObject stickerJSON = stickerArray.getJSONObject(i);
                    String name = stickerJSON.getString("name");
                    JSONArray positionArray = stickerJSON.getJSONArray("position");
                    int[] pos = new int[4];

                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }
                    // sticker_path is required for each sticker.
                    layoutBuilder.buildStickerImageLayout(name, new Rect(pos[0], pos[1], pos[2], pos[3]), stickerJSON.getString("sticker_path"));
                }
            }
            // Horizontal, vertical and tilt controls share the name and position shape; only tilt
            // adds line_name.
            String horizontalControlKey = "horizontal_control";
            if (!data.isNull(horizontalControlKey)) {
                JSONArray horizontalControlArray = data.getJSONArray(horizontalControlKey);
                for (int i = 0; i < horizontalControlArray.length(); i++) {
                    JSONObject controlJSON = horizontalControlArray.getJSONObject(i);
                    String name = controlJSON.getString("name");
                    JSONArray positionArray = controlJSON.getJSONArray("position");
                    int[] pos = new int[4];
                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }
                    layoutBuilder.buildHorizontalControl(name, new Rect(pos[0], pos[1], pos[2], pos[3]));
                }
            }
            String verticalControlKey = "vertical_control";
            if (!data.isNull(verticalControlKey)) {
                JSONArray verticalControlArray = data.getJSONArray(verticalControlKey);
                for (int i = 0; i < verticalControlArray.length(); i++) {
                    JSONObject controlJSON = verticalControlArray.getJSONObject(i);
                    String name = controlJSON.getString("name");
                    JSONArray positionArray = controlJSON.getJSONArray("position");
                    int[] pos = new int[4];
                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }
                    Rect rect = new Rect(pos[0], pos[1], pos[2], pos[3]);
                    layoutBuilder.buildVerticalControl(name, rect);
                }
            }
            String tiltControlKey = "tilt_control";
            if (!data.isNull(tiltControlKey)) {
                JSONArray tiltControlArray = data.getJSONArray(tiltControlKey);
                for (int i = 0; i < tiltControlArray.length(); i++) {
                    JSONObject controlJSON = tiltControlArray.getJSONObject(i);
                    String name = controlJSON.getString("name");
                    JSONArray positionArray = controlJSON.getJSONArray("position");
                    int[] pos = new int[4];
                    for (int j = 0; j < positionArray.length(); j++) {
                        pos[j] = positionArray.getInt(j);
                    }
                    // line_name ties the tilt control to a line by name and is required.
                    layoutBuilder.buildTiltControl(name, new Rect(pos[0], pos[1], pos[2], pos[3]), controlJSON.getString("line_name"));
                }
            }
            // Bindings refer to rects only by their names; top_rect and bottom_rect must both be
            // present, though either may be empty.
            String horizontalBindingKey = "horizontal_binding";
            if (!data.isNull(horizontalBindingKey)) {
                JSONArray horizontalBindingArray = data.getJSONArray(horizontalBindingKey);

                for (int i = 0; i < horizontalBindingArray.length(); i++) {
                    JSONObject bindingJSON = horizontalBindingArray.getJSONObject(i);
                    String name = bindingJSON.getString("name");
                    ArrayList<String> topRects = new ArrayList<>();
                    JSONArray topRectArray = bindingJSON.getJSONArray("top_rect");

                    for (int j = 0; j < topRectArray.length(); j++) {
                        topRects.add(topRectArray.getString(j));
                    }
                    ArrayList<String> bottomRects = new ArrayList<>();
                    JSONArray bottomRectArray = bindingJSON.getJSONArray("bottom_rect");

                    for (int j = 0; j < bottomRectArray.length(); j++) {
                        bottomRects.add(bottomRectArray.getString(j));
                    }
                    layoutBuilder.buildHorizontalBinding(name, topRects, bottomRects);
                }
            }
            // Same shape as the horizontal binding, with left_rect and right_rect.
            String verticalBindingKey = "vertical_binding";
            if (!data.isNull(verticalBindingKey)) {
                JSONArray verticalBindingArray = data.getJSONArray(verticalBindingKey);
                for (int i = 0; i < verticalBindingArray.length(); i++) {
                    JSONObject bindingJSON = verticalBindingArray.getJSONObject(i);

                    String name = bindingJSON.getString("name");
                    ArrayList<String> leftRects = new ArrayList<>();
                    JSONArray leftRectArray = bindingJSON.getJSONArray("left_rect");

                    for (int j = 0; j < leftRectArray.length(); j++) {
                        leftRects.add(leftRectArray.getString(j));
                    }
                    ArrayList<String> rightRects = new ArrayList<>();
                    JSONArray rightRectArray = bindingJSON.getJSONArray("right_rect");

                    for (int j = 0; j < rightRectArray.length(); j++) {
                        rightRects.add(rightRectArray.getString(j));
                    }
                    layoutBuilder.buildVerticalBinding(name, leftRects, rightRects);
                }
            }
        } catch (JSONException e) {
            // The exception is only printed; the caller gets no signal that the layout is
            // incomplete.
            e.printStackTrace();
        }
    }
}
