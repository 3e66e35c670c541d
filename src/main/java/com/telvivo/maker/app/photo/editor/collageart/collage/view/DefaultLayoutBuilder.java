/*
 * Turns a collage template, given as a series of build calls, into one LayoutPuzzle whose pieces
 * sit in screen pixels. Each build method that takes a rect first converts it from layout units to
 * screen units through the CollageConfig singleton, then creates a piece from it. Public lines are
 * shared by reference, while private lines act as templates that image layouts and line handlers
 * look up by name and clone. Image layouts, control strips, stickers and tilt controls all go into
 * the same puzzle, and the binding methods link controls to pieces that were already added,
 * matching them by name. getResult hands back that puzzle together with the smallest image side
 * seen.
 */
package com.telvivo.maker.app.photo.editor.collageart.collage.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ChangeLineHandler;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CircularDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.CollageConfig;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ImageExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.MaskDrawExecutor;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.PuzzleExtras;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.ShapeMaskHolder;
import com.telvivo.maker.app.photo.editor.collageart.collage.collage.SvgPathParser;
import com.telvivo.maker.app.photo.editor.collageart.collage.interfaces.LayoutBuilder;

import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DefaultLayoutBuilder implements LayoutBuilder {
    /**
     * Smallest width or height, in layout units, over every rect passed to buildLayout. It starts
     * at CollageConfig.LayoutSize and can only shrink, and getResult copies it into the puzzle.
     */
    private float minRelativelySize = CollageConfig.LayoutSize;
    /**
     * Created on the first buildPublicLine call, so buildLayout and buildTiltControl need at least
     * one public line built before they look names up here. Entries are handed out by reference,
     * so every layout that uses a public line shares one object.
     */
    private List<LayoutLine> publicLines;
    /**
     * Created on the first buildPrivateLine call. Entries are used as templates: buildLayout and
     * getLineHandlers clone each match, so a layout's copy can change without touching the stored
     * line.
     */
    private List<LayoutLine> privateLines;
    /**
     * The product that every build call adds to. Nothing here resets it, so one builder instance
     * gathers a single template.
     */
    private LayoutPuzzle layoutPuzzle = new LayoutPuzzle();


    private Context context;

    public DefaultLayoutBuilder(Context context){
        this.context = context;
    }



    /**
     * Builds one ShapeMaskHolder for each object in the JSON array held by the extras and adds the
     * holders to the layout in array order. Each object names an SVG asset. The d attribute of the
     * first path element in that asset becomes an android Path, scaled by the ratio of screen to
     * layout size, and optional keys set gravity, name, the path-only flag and the center length.
     * pLocation is not read.
     */
    private void parsePathData(ImageExtras imageExtras, ShapePathEditImageLayout pathEditImageLayout , Rect pLocation){
        try {
            JSONArray data = new JSONArray(imageExtras.getPathMaskData());
            for( int i = 0 ; i<data.length();i++){
                JSONObject obj = data.getJSONObject(i);
                InputStream in = null;
                Document dom = null;
                String pathData = null;
                try {
                    //获取路径文件路径
                    String pathMaskPath = obj.getString("PathMaskPath");
                    //在assets中获取该文件
                    in = context.getAssets().open(pathMaskPath);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    dom = builder.parse(in);
                    //获取根元素
                    Element root = dom.getDocumentElement();
                    //获取path标签内容
                    NodeList path = root.getElementsByTagName("path");
                    //获取第一个path标签
                    Node pathNode =  path.item(0);
                    //获取属性
                    NamedNodeMap attr = pathNode.getAttributes();
                    //获取d属性
                    Node d = attr.getNamedItem("d");
                    //获取mask_path数据
                    pathData = d.getNodeValue();
                } catch (Exception e) {
                    // Any failure here leaves pathData null and moves on to the parser instead of
                    // skipping the entry. Such failures include a missing PathMaskPath key, an
                    // asset that cannot be opened, XML that does not parse, no path element, or a
                    // path element with no d attribute.
                    e.printStackTrace();
                }

                Path tempPath = null;
                SvgPathParser svgPathParser = new SvgPathParser() ;
                try {
                    // A ParseException is only logged. tempPath then stays null, and the holder
                    // below is still initialized with it and added to the layout.
                    tempPath =  svgPathParser.parsePath(pathData);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //mask数据的宽
                float mWmaskSrc = 1000;

               // The mask source is taken as 1000 units wide, so the ratio is the factor by which
               // layout2screen enlarges 1000 units. For example, if layout2screen(1000) returns
               // 1080, then Wratio is 1.08 and the path is scaled by that factor.
               float Wratio = CollageConfig.getSingleton().layout2screen(mWmaskSrc)/mWmaskSrc ;

                //路径数据缩放并初始化
                ShapeMaskHolder holder = new ShapeMaskHolder();
                holder.iniPathRecord(tempPath,
                        Wratio);
                // isNull is true both when the key is absent and when its value is JSON null.
                // Either way the holder keeps its own default gravity and setShapeGravity is not
                // called.
                if (!obj.isNull("PathMaskGravity")) {
                    String gra = obj.getString("PathMaskGravity");
                    int finalgra = 0;
                    if("bottom".equals(gra)){
                        finalgra = Gravity.BOTTOM;
                    }else if("top".equals(gra)){
                        finalgra =  Gravity.TOP;
                    }else if("right".equals(gra)){
                        finalgra = Gravity.RIGHT;
                    }else if("left".equals(gra)){
                        finalgra = Gravity.LEFT;
                    }else if("center".equals(gra)){
                        finalgra = Gravity.CENTER;
                    }else if("no_gravity".equals(gra)){
                        // A string outside the listed names also leaves finalgra at 0, so an
                        // unknown gravity name acts the same as no_gravity.
                        finalgra = 0;
                    }
                    holder.setShapeGravity(finalgra);
                }

                if (!obj.isNull("PathMaskname")) {
                    String name = obj.getString("PathMaskname");

                    holder.setShapename(name);

                }
                // Second gravity, read with the same name mapping. For special shapes, buildLayout
                // reads it from the first holder to decide which edge of the rect to stretch.
                if (!obj.isNull("PathMaskGravity2")) {
                    String gra = obj.getString("PathMaskGravity2");
                    int finalgra = 0;
                    if ("bottom".equals(gra)) {
                        finalgra = Gravity.BOTTOM;
                    } else if ("top".equals(gra)) {
                        finalgra = Gravity.TOP;
                    } else if ("right".equals(gra)) {
                        finalgra = Gravity.RIGHT;
                    } else if ("left".equals(gra)) {
                        finalgra = Gravity.LEFT;
                    } else if ("center".equals(gra)) {
                        finalgra = Gravity.CENTER;
                    } else if ("no_gravity".equals(gra)) {
                        finalgra = 0;
                    }
                    holder.setShapeGravity2(finalgra);
                }

                if (!obj.isNull("PathMaskOnly")) {
                    boolean PathMaskOnly = obj.getBoolean("PathMaskOnly");
                    holder.setPathOnly(PathMaskOnly);
                }

                if (!obj.isNull("PathMaskPart")) {
                    int part = obj.getInt("PathMaskPart");
                    // In this overload, the center length comes from the PathMaskPart key.
                    holder.setCenterLenth(part);
                }


                // Holders are appended even when their path failed to load, so the holder count
                // always equals the number of entries processed.
                pathEditImageLayout.addMaskHolder(holder);
            }
        } catch (JSONException e) {
            // Malformed top-level JSON, or an entry that is not an object, ends the loop here.
            // Holders already added stay on the layout.
            e.printStackTrace();
        }


    }


    /**
     * Same parsing as the ShapePathEditImageLayout overload, with two differences: PathMaskname is
     * not read, and the center length comes from the CenterLenth key instead of PathMaskPart. Java
     * picks between the two overloads by the static type of the layout argument.
     */
    private void parsePathData(ImageExtras imageExtras, SpecialShapePathEditImageLayout pathEditImageLayout , Rect pLocation){
        try {
            JSONArray data = new JSONArray(imageExtras.getPathMaskData());
            for( int i = 0 ; i<data.length();i++){
                JSONObject obj = data.getJSONObject(i);
                InputStream in = null;
                Document dom = null;
                String pathData = null;
                try {
                    //获取路径文件路径
                    String pathMaskPath = obj.getString("PathMaskPath");
                    //在assets中获取该文件
                    in = context.getAssets().open(pathMaskPath);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    dom = builder.parse(in);
                    //获取根元素
                    Element root = dom.getDocumentElement();
                    //获取path标签内容
                    NodeList path = root.getElementsByTagName("path");
                    //获取第一个path标签
                    Node pathNode =  path.item(0);
                    //获取属性
                    NamedNodeMap attr = pathNode.getAttributes();
                    //获取d属性
                    Node d = attr.getNamedItem("d");
                    //获取mask_path数据
                    pathData = d.getNodeValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Path tempPath = null;
                SvgPathParser svgPathParser = new SvgPathParser() ;
                try {
                    tempPath =  svgPathParser.parsePath(pathData);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //mask数据的宽
                float mWmaskSrc = 1000;

                // Same 1000-unit source width and screen ratio as the other overload.
                float Wratio = CollageConfig.getSingleton().layout2screen(mWmaskSrc)/mWmaskSrc ;

                //路径数据缩放并初始化
                ShapeMaskHolder holder = new ShapeMaskHolder();
                holder.iniPathRecord(tempPath,
                        Wratio);
                if (!obj.isNull("PathMaskGravity")) {
                    String gra = obj.getString("PathMaskGravity");
                    int finalgra = 0;
                    if("bottom".equals(gra)){
                        finalgra = Gravity.BOTTOM;
                    }else if("top".equals(gra)){
                        finalgra =  Gravity.TOP;
                    }else if("right".equals(gra)){
                        finalgra = Gravity.RIGHT;
                    }else if("left".equals(gra)){
                        finalgra = Gravity.LEFT;
                    }else if("center".equals(gra)){
                        finalgra = Gravity.CENTER;
                    }else if("no_gravity".equals(gra)){
                        finalgra = 0;
                    }
                    holder.setShapeGravity(finalgra);
                }

                if (!obj.isNull("PathMaskGravity2")) {
                    String gra = obj.getString("PathMaskGravity2");
                    int finalgra = 0;
                    if ("bottom".equals(gra)) {
                        finalgra = Gravity.BOTTOM;
                    } else if ("top".equals(gra)) {
                        finalgra = Gravity.TOP;
                    } else if ("right".equals(gra)) {
                        finalgra = Gravity.RIGHT;
                    } else if ("left".equals(gra)) {
                        finalgra = Gravity.LEFT;
                    } else if ("center".equals(gra)) {
                        finalgra = Gravity.CENTER;
                    } else if ("no_gravity".equals(gra)) {
                        finalgra = 0;
                    }
                    holder.setShapeGravity2(finalgra);
                }

                if (!obj.isNull("PathMaskOnly")) {
                    boolean PathMaskOnly = obj.getBoolean("PathMaskOnly");
                    holder.setPathOnly(PathMaskOnly);
                }

                // buildLayout reads this value from the first holder. When it is nonzero, the
                // special-shape rect is stretched toward gravity2.
                if (!obj.isNull("CenterLenth")) {
                    int part = obj.getInt("CenterLenth");
                    holder.setCenterLenth(part);
                }


                pathEditImageLayout.addMaskHolder(holder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    /**
     * Creates one image piece for the rect and its extras and adds it to the puzzle. The rect is
     * converted to screen units in place, so the caller's Rect is changed. The extras choose the
     * class: a plain EditImageLayout when there is no path mask, a special-shape or shape layout
     * built from SVG masks, or a line-bounded layout built from named lines and change handlers.
     * The circular and mask drawing options apply on top of any of these.
     */
    @Override
    public void buildLayout(String pLayoutName, Rect pLocation, final ImageExtras pImageExtras) {
        CollageConfig collageConfig = CollageConfig.getSingleton() ;
        EditImageLayout imageLayout = null;
        // Runs before conversion, so the minimum is kept in layout units. For example, a 300x200
        // rect lowers it to 200 if it was larger.
        minRelativelySize = Math.min(pLocation.width(),minRelativelySize);
        minRelativelySize = Math.min(pLocation.height(),minRelativelySize);

        //以宽为基础的图片遮罩
        if(pImageExtras.getPositionType()!=null&&pImageExtras.getPositionType().equals("center")){
            //左边
            pLocation.left = (int)collageConfig.layout2screenW(pLocation.left);
            //右边
            pLocation.right = (int)collageConfig.layout2screenW(pLocation.right);
            //上下
            float diff = (collageConfig.getScreenHeight()-collageConfig.getScreenWidth())/2f;
            // In center mode, top and bottom also use the width factor, and the result is shifted
            // by half the extra screen height. On a 1080x1920 screen, diff is (1920-1080)/2 = 420.
            // So if layout2screenW maps 100 to 108, a top of 100 becomes 108 + 420 = 528.
            pLocation.top = (int)collageConfig.layout2screenW(pLocation.top)+(int)diff;
            pLocation.bottom = (int)collageConfig.layout2screenW(pLocation.bottom)+(int)diff;
        }else{
            //左边
            pLocation.left = (int)collageConfig.layout2screenW(pLocation.left);
            //右边
            pLocation.right = (int)collageConfig.layout2screenW(pLocation.right);
            //上下
            pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
            // Outside center mode, each axis uses its own factor: width for left and right, height
            // for top and bottom.
            pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom);
        }


        // getPathMaskType selects the layout class. Any type other than special_shape or shape,
        // including null, falls into the line-based branch.
        if (pImageExtras.isPathMaskFlag()) {
            String type = pImageExtras.getPathMaskType();
            if ("special_shape".equals(type)){
                //判断是否是路形状的形状裁剪
                SpecialShapePathEditImageLayout layout = new SpecialShapePathEditImageLayout(context,1);
                // The masks are parsed before the size check below, because that check reads the
                // first holder. An empty mask array leaves no holder at index 0, and get(0) then
                // throws.
                imageLayout = layout;
                this.parsePathData(pImageExtras,layout,pLocation);
                imageLayout.setName(pLayoutName);
                // A nonzero center length stretches the rect by half the gap between scaling that
                // length along each axis.
                if(layout.getMaskHolders().get(0).getCenterLenth()!=0) {
                    float size = 0f;
                    // The size is the larger axis scale minus the smaller, so it is never negative
                    // when the screen is not square. For example, if layout2screenW(500) is 540
                    // and layout2screenH(500) is 500, size is 40 and the chosen edge moves out by
                    // 20 pixels.
                    if ((int) collageConfig.getScreenWidth() > (int) collageConfig.getScreenHeight()) {
                        size = collageConfig.layout2screenW(layout.getMaskHolders().get(0).getCenterLenth()) - collageConfig.layout2screenH(layout.getMaskHolders().get(0).getCenterLenth());
                    } else {
                        size = collageConfig.layout2screenH(layout.getMaskHolders().get(0).getCenterLenth()) - collageConfig.layout2screenW(layout.getMaskHolders().get(0).getCenterLenth());
                    }
                    // Only BOTTOM or TOP gravity2 changes the rect: BOTTOM lowers the bottom edge
                    // and TOP raises the top edge. Any other gravity leaves the rect as converted.
                    if (layout.getMaskHolders().get(0).getShapeGravity2() == Gravity.BOTTOM) {
                        pLocation.bottom = (int) (pLocation.bottom + size / 2);
                    }
                    if (layout.getMaskHolders().get(0).getShapeGravity2() == Gravity.TOP) {
                        pLocation.top = (int) (pLocation.top - size / 2);
                    }
                }
            }else if("shape".equals(type)){
                //判断是否是路形状的形状裁剪
                ShapePathEditImageLayout layout = new ShapePathEditImageLayout(context,1);
                imageLayout = layout;
                imageLayout.setName(pLayoutName);
                this.parsePathData(pImageExtras,layout,pLocation);

            } else {
                // Line-bounded piece. getLineOrder gives comma-separated line names, and
                // publicLines must already exist, because indexOf is called on it for every name.
                imageLayout = new LinePathEditImageLayout(context);
                imageLayout.setName(pLayoutName);
                String lineOrder = pImageExtras.getLineOrder();
                String[] lineSections = lineOrder.split(",");
                List<LayoutLine> lineList = new ArrayList<>();
                for (String line : lineSections) {
                    // The probe carries only a name and zero coordinates. It finds a stored line
                    // only if LayoutLine equality ignores coordinates.
                    LayoutLine mLayoutLine = new LayoutLine(line, 0, 0, 0, 0);
                    //这里 查找出来的可能本层的线条也可能是父层的线条；
                    int mIndex = publicLines.indexOf(mLayoutLine);
                    // Public lines are searched first and shared as the same object. A line that
                    // other pieces also border can then move for all of them together.
                    if (mIndex != -1) {
                        lineList.add(publicLines.get(mIndex));
                    } else {
                        mIndex = privateLines.indexOf(mLayoutLine);
                        if (mIndex != -1) {
                            try {
                                // Private matches are cloned so that this piece owns its copy. If
                                // clone fails, the name is dropped from the list, and a name found
                                // in neither list is dropped as well.
                                lineList.add(privateLines.get(mIndex).clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                // Handlers are built before setLineList. They reference the layout and the stored
                // lines, not the list assembled above.
                List<ChangeLineHandler> lineHandlers = getLineHandlers((LinePathEditImageLayout) imageLayout, pImageExtras);

                ((LinePathEditImageLayout) imageLayout).setLineList(lineList);
                ((LinePathEditImageLayout) imageLayout).setHandlers(lineHandlers);

                // Maps each line name to the padding direction given in the extras. An absent
                // array gives an empty map.
                Map<String, String> mPaddingOrientationMap = getPaddingOrientationMap(pImageExtras);
                ((LinePathEditImageLayout) imageLayout).setPaddingOrientation(mPaddingOrientationMap);
            }
        } else {
            // Without a path mask, the piece is a plain EditImageLayout with no lines or masks.
            // Its name is set further down.
            imageLayout = new EditImageLayout(context);
        }

        //设置裁剪成圆形
        if (pImageExtras.isCircular()) {
            // If both the circular and the mask flags are set, setLayoutDraw is called twice, with
            // the mask executor second.
            imageLayout.setLayoutDraw(new CircularDrawExecutor(imageLayout));
        }
        //设置裁剪成额外的Mask形状

        if (pImageExtras.isMaskLayout()) {
            imageLayout.setLayoutDraw(new MaskDrawExecutor(imageLayout, pImageExtras.getMaskPath()));
        }
        //位置矩形
        imageLayout.setLocationRect(new RectF(pLocation));
        // The name is set again here so that the plain EditImageLayout branch, which never sets
        // it, also ends up named. The puzzle, the extras and the insertion into the puzzle follow
        // for every branch.
        imageLayout.setName(pLayoutName);
        //最外层
        imageLayout.setLayoutPuzzle(layoutPuzzle);
        //设置图片 额外内，边框内容
        imageLayout.setImageExtras(pImageExtras);
        //添加图片控件
        layoutPuzzle.addImageLayout(imageLayout);
    }

    /**
     * Each array string has the form name-direction and is split on the dash. For example,
     * "L2-left" maps key L2 to value left. A later entry with the same name replaces the earlier
     * one. A string with no dash leaves mStrings with one element, and reading mStrings[1] then
     * throws ArrayIndexOutOfBoundsException, which the JSONException catch does not take.
     */
    private Map<String, String> getPaddingOrientationMap(ImageExtras imageExtras) {

        JSONArray mPaddingOrientation = imageExtras.getPaddingOrientationJSON();

        Map<String, String> mPaddingOrientationMap = new HashMap<>();
        if (mPaddingOrientation != null) {
            int length = mPaddingOrientation.length();
            for (int i = 0; i < length; i++) {
                try {
                    String mOrientationString = mPaddingOrientation.getString(i);
                    String[] mStrings = mOrientationString.split("-");
                    //key 线条，value 方向
                    mPaddingOrientationMap.put(mStrings[0], mStrings[1]);
                } catch (JSONException e) {
                    // Only JSON errors are skipped per entry. Other entries are still read.
                    e.printStackTrace();
                }
            }
        }
        return mPaddingOrientationMap;
    }

    /**
     * Builds one ChangeLineHandler for each object in the extras' change-lines array, all tied to
     * the given layout. A null array gives an empty list. A JSONException in one object drops only
     * that handler. Other exceptions, such as a number format error or a bad list index, leave the
     * method.
     */
    private List<ChangeLineHandler> getLineHandlers(LinePathEditImageLayout pLayout, ImageExtras pImageExtras) {
        JSONArray mChangeLines = pImageExtras.getChangeLinesJSON();
        List<ChangeLineHandler> handlers = new ArrayList<>();
        if (mChangeLines == null) {
            return handlers;
        }
        CollageConfig singleton = CollageConfig.getSingleton();
        for (int i = 0; i < mChangeLines.length(); i++) {
            try {
                ChangeLineHandler lineHandler = new ChangeLineHandler();
                lineHandler.setLayout(pLayout);
                JSONObject mLine = mChangeLines.getJSONObject(i);
                LayoutLine lineKey = new LayoutLine(mLine.getString("name"), 0, 0, 0, 0);
                // The moving line must be a public line. A missing name gives index -1, and
                // get(-1) throws IndexOutOfBoundsException.
                lineHandler.setMoveLine(publicLines.get(publicLines.indexOf(lineKey)));
                if (!mLine.isNull("limit")) {
                    int mThreshold = Integer.valueOf(mLine.getString("limit"));
                    // The limit is a layout-unit integer scaled by the width factor and truncated.
                    // For example, "100" becomes (int) layout2screenW(100).
                    mThreshold = (int) singleton.layout2screenW(mThreshold);
                    lineHandler.setThreshold(mThreshold);
                }
                // If both limit and limit_y are present, this height-scaled value replaces the
                // width-scaled one, and the handler is marked as measuring from Y.
                if (!mLine.isNull("limit_y")) {
                    int mThreshold = Integer.valueOf(mLine.getString("limit_y"));
                    mThreshold = (int) singleton.layout2screenH(mThreshold);
                    lineHandler.setThreshold(mThreshold);
                    lineHandler.setThresholdFromY(true);
                }
                if (!mLine.isNull("greater_than")) {
                    String mGreaterThen = mLine.getString("greater_than");
                    // Only add and del are recognized. Any other string leaves the handler's mode
                    // unset, and the same holds for the less_than and padding_change modes below.
                    if ("add".equals(mGreaterThen)) {
                        lineHandler.setGreaterThan(ChangeLineHandler.ChangeMode.ADD);
                    } else if("del".equals(mGreaterThen)){
                        lineHandler.setGreaterThan(ChangeLineHandler.ChangeMode.DEL);
                    }
                }
                if (!mLine.isNull("less_than")) {
                    String mLessThan = mLine.getString("less_than");
                    if ("add".equals(mLessThan)) {
                        lineHandler.setLessThan(ChangeLineHandler.ChangeMode.ADD);
                    } else if("del".equals(mLessThan)){
                        lineHandler.setLessThan(ChangeLineHandler.ChangeMode.DEL);
                    }
                }
                if (!mLine.isNull("padding_change")) {
                    String mPaddingChangeMode = mLine.getString("padding_change");
                    if ("add".equals(mPaddingChangeMode)) {
                        lineHandler.setPaddingMode(ChangeLineHandler.ChangeMode.ADD);
                    } else if("del".equals(mPaddingChangeMode)){
                        lineHandler.setPaddingMode(ChangeLineHandler.ChangeMode.DEL);
                    }
                }
                if (!mLine.isNull("add_lines")) {
                    JSONArray mChangeLine = mLine.getJSONArray("add_lines");
                    List<LayoutLine> lineList = new ArrayList<>();
                    for (int j = 0; j < mChangeLine.length(); j++) {
                        JSONObject mChangeLineJson = mChangeLine.getJSONObject(j);
                        // Each added line must name a private line, since a miss makes get(-1)
                        // throw. The clone gives each handler its own copy, but if clone fails the
                        // stored template itself is used.
                        LayoutLine mLayoutLine = privateLines.get(privateLines.indexOf(new LayoutLine(mChangeLineJson.getString("name"), 0, 0, 0, 0)));
                        try {
                            mLayoutLine = mLayoutLine.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        LayoutLine mPreviousLine = new LayoutLine(mChangeLineJson.getString("previous"), 0, 0, 0, 0);
                        LayoutLine mPrevious = null;

                        // The previous line is resolved like the names in buildLayout: a shared
                        // public line first, then a cloned private one. If neither list has the
                        // name, mPrevious stays null.
                        int index = publicLines.indexOf(mPreviousLine);
                        if (index != -1) {
                            mPrevious = publicLines.get(index);
                        } else {
                            index = privateLines.indexOf(mPreviousLine);
                            if (index != -1) {
                                try {
                                    mPrevious = privateLines.get(index).clone();
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        mLayoutLine.setPreviousLine(mPrevious);
                        lineList.add(mLayoutLine);
                    }
                    lineHandler.setChangeLine(lineList);
                }
                handlers.add(lineHandler);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return handlers;
    }

    /**
     * Builds a horizontal drag strip. The rect is converted in place, and the strip is registered
     * with the puzzle so that buildHorizontalBinding can find it by name.
     */
    @Override
    public void buildHorizontalControl(String pLayoutName, Rect pLocation) {

        CollageConfig collageConfig = CollageConfig.getSingleton() ;

        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left);
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right);
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top-36);
        // 36 layout units are added above and below before scaling, which makes the strip taller
        // than the line it sits on.
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom+36);

        HorizontalControlLayout hc = new HorizontalControlLayout();
        hc.setName(pLayoutName);
        hc.setLocationRect(new RectF(pLocation));
        layoutPuzzle.addHorizontalControlLayout(hc);
    }


    /**
     * For each horizontal control with the given name, every listed name is matched against image
     * layouts, vertical controls and horizontal controls. Every match is attached above or below.
     * Names with no match are skipped, so a piece must be built before any binding that names it.
     */
    @Override
    public void buildHorizontalBinding(String pLayoutName, List<String> pTopLayoutNames, List<String> pBottomLayoutNames) {
        for (HorizontalControlLayout hcl : layoutPuzzle.getHorControls()) {
            if (!hcl.getName().equals(pLayoutName)) continue;
            //找到要绑定的布局
            for (String topName : pTopLayoutNames) {
                for (EditImageLayout ial : layoutPuzzle.getImageLayouts()) {
                    if (ial.getName().equals(topName)) {
                        hcl.addTopLayout(ial);
                    }
                }
                for (VerticalControlLayout vcl : layoutPuzzle.getVerControls()) {
                    if (vcl.getName().equals(topName)) {
                        hcl.addTopLayout(vcl);
                    }
                }
                for (HorizontalControlLayout tempHcl : layoutPuzzle.getHorControls()) {
                    if (tempHcl.getName().equals(topName)) {
                        hcl.addTopLayout(tempHcl);
                    }
                }
            }
            for (String bottomName : pBottomLayoutNames) {
                for (EditImageLayout ial : layoutPuzzle.getImageLayouts()) {
                    if (ial.getName().equals(bottomName)) {
                        hcl.addBottomLayout(ial);
                    }
                }
                for (VerticalControlLayout vcl : layoutPuzzle.getVerControls()) {
                    if (vcl.getName().equals(bottomName)) {
                        hcl.addBottomLayout(vcl);
                    }
                }
                for (HorizontalControlLayout tempHcl : layoutPuzzle.getHorControls()) {
                    if (tempHcl.getName().equals(bottomName)) {
                        hcl.addBottomLayout(tempHcl);
                    }
                }
            }
        }
    }

    /**
     * Builds a vertical drag strip. 36 layout units are added on the left and right before
     * scaling, which widens the strip around its line.
     */
    @Override
    public void buildVerticalControl(String pLayoutName, Rect pLocation) {
        CollageConfig collageConfig = CollageConfig.getSingleton() ;

        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left-36);
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right+36);
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom);

        VerticalControlLayout vc = new VerticalControlLayout();
        vc.setName(pLayoutName);
        vc.setLocationRect(new RectF(pLocation));
        layoutPuzzle.addVerticalControlLayout(vc);
    }

    /**
     * Mirrors buildHorizontalBinding with left and right sides. It searches image layouts,
     * horizontal controls and vertical controls, in that order, for each name.
     */
    @Override
    public void buildVerticalBinding(String pLayoutName, List<String> pLeftLayoutNames, List<String> pRightLayoutNames) {
        for (VerticalControlLayout vcl : layoutPuzzle.getVerControls()) {
            if (!vcl.getName().equals(pLayoutName)) continue;
            //找到要绑定的布局
            for (String leftName : pLeftLayoutNames) {
                for (EditImageLayout ial : layoutPuzzle.getImageLayouts()) {
                    if (ial.getName().equals(leftName)) {
                        vcl.addLeftLayout(ial);
                    }
                }
                for (HorizontalControlLayout tempHcl : layoutPuzzle.getHorControls()) {
                    if (tempHcl.getName().equals(leftName)) {
                        vcl.addLeftLayout(tempHcl);
                    }
                }
                for (VerticalControlLayout tempVcl : layoutPuzzle.getVerControls()) {
                    if (tempVcl.getName().equals(leftName)) {
                        vcl.addLeftLayout(tempVcl);
                    }
                }
            }
            for (String rightName : pRightLayoutNames) {
                for (EditImageLayout ial : layoutPuzzle.getImageLayouts()) {
                    if (ial.getName().equals(rightName)) {
                        vcl.addRightLayout(ial);
                    }
                }
                for (HorizontalControlLayout tempHcl : layoutPuzzle.getHorControls()) {
                    if (tempHcl.getName().equals(rightName)) {
                        vcl.addRightLayout(tempHcl);
                    }
                }
                for (VerticalControlLayout tempVcl : layoutPuzzle.getVerControls()) {
                    if (tempVcl.getName().equals(rightName)) {
                        vcl.addRightLayout(tempVcl);
                    }
                }
            }
        }
    }

    /**
     * Adds a sticker that takes the rect converted to screen units, with the width factor for x
     * and the height factor for y, and the resource code as its image path.
     */
    @Override
    public void buildStickerImageLayout(String pLayoutName, Rect pLocation, String pResCode) {
        CollageConfig collageConfig = CollageConfig.getSingleton() ;

        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left );
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right );
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom );

        StickerImageLayout stickerImageLayout = new StickerImageLayout(context);
        stickerImageLayout.setName(pLayoutName);
        stickerImageLayout.setImagePathFile(pResCode);
        stickerImageLayout.setLocationRect(new RectF(pLocation));
        layoutPuzzle.addStickerLayout(stickerImageLayout);
    }

    /**
     * Registers a named public line, both in publicLines for name lookups and in the puzzle. The
     * rect is converted in place before the line is created, so the line's coordinates are in
     * screen pixels.
     */
    @Override
    public void buildPublicLine(String pName, Rect pLocation, boolean isBorderFromY, float pMinBorder, float pMaxBorder) {
        if (publicLines == null) {
            publicLines = new ArrayList<>();
        }
        CollageConfig collageConfig = CollageConfig.getSingleton();
        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left );
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right );
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom );
        LayoutLine line = new LayoutLine(pName,pLocation.left,pLocation.top,pLocation.right,pLocation.bottom);
        line.setPublic(true);
        line.setBorderFromY(isBorderFromY);
        // The minimum border uses the width factor and the maximum border uses the height factor.
        // An absent border stays -1 unscaled, the mark that LayoutLine checks for.
        line.setMinBorder(pMinBorder == -1 ? -1 : collageConfig.layout2screenW(pMinBorder));
        line.setMaxBorder(pMaxBorder == -1 ? -1 : collageConfig.layout2screenH(pMaxBorder));
        publicLines.add(line);
        layoutPuzzle.addLayoutLine(line);
    }

    /**
     * pResCode names the public line this tilt control drives. publicLines must already hold that
     * line, or the lookup throws.
     */
    @Override
    public void buildTiltControl(String pName, Rect pLocation, String pResCode) {
        CollageConfig collageConfig = CollageConfig.getSingleton();
        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left );
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right );
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom );

        TiltControlLayout tiltControlLayout = new TiltControlLayout(context);
        tiltControlLayout.setName(pName);
        tiltControlLayout.setLocationRect(new RectF(pLocation));
        LayoutLine layoutLine = publicLines.get(publicLines.indexOf(new LayoutLine(pResCode,0,0,0,0)));
        tiltControlLayout.setLine(layoutLine);
        layoutPuzzle.addTiltControlLayout(tiltControlLayout);
    }

    /**
     * Registers a private line in the template list and in the puzzle. Unlike a public line, it is
     * not marked public and has no borders set.
     */
    @Override
    public void buildPrivateLine(String pName, Rect pLocation) {
        if (privateLines == null) {
            privateLines = new ArrayList<>();
        }
        CollageConfig collageConfig = CollageConfig.getSingleton();
        //左边
        pLocation.left = (int)collageConfig.layout2screenW(pLocation.left );
        //右边
        pLocation.right = (int)collageConfig.layout2screenW(pLocation.right );
        //上下
        pLocation.top = (int)collageConfig.layout2screenH(pLocation.top);
        pLocation.bottom = (int)collageConfig.layout2screenH(pLocation.bottom );
        LayoutLine line = new LayoutLine(pName,pLocation.left,pLocation.top,pLocation.right,pLocation.bottom);

        privateLines.add(line);
        layoutPuzzle.addLayoutLine(line);
    }

    /**
     * 获取结果
     *
     * @return 拼图模板
     */
    public LayoutPuzzle getResult() {
        // The minimum is pushed into the puzzle only when the result is read, so it covers every
        // buildLayout call made before this call.
        layoutPuzzle.setMinRelativelySize(minRelativelySize);
        return layoutPuzzle;
    }

    @Override
    public void setPuzzleExtras(PuzzleExtras puzzleExtras) {
        // After the extras are stored, the CollageConfig singleton is created from the context.
        // The build methods here read CollageConfig.getSingleton() for every conversion, so where
        // this call falls in the build order decides which config they use.
        layoutPuzzle.setPuzzleExtras(puzzleExtras);
        CollageConfig.CreateSingleton(context) ;
    }
}
