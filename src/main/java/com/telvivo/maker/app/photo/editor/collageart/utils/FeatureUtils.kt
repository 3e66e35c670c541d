/*
 * Builds the fixed menu data for a photo layout editor. It makes lists of layout templates grouped
 * by image count, the main tool bar entries, the aspect ratio choices and the text tool actions.
 * getCollageList picks a hard-coded branch by imageNumber and turns each row into a PuzzleRes
 * through addPuzzle, which fills the fields and then asks the object to load its layout data. The
 * other three builders create MainFunctionItem lists whose labels come from MyApplication.context,
 * so that context must be set before any of them runs. No state is kept between calls, so every
 * call returns fresh lists holding fresh items.
 */
package com.telvivo.maker.app.photo.editor.collageart.utils

import android.content.Context
import com.telvivo.maker.app.photo.editor.collageart.R
import com.telvivo.maker.app.photo.editor.collageart.base.MyApplication
import com.telvivo.maker.app.photo.editor.collageart.classes.MainFunctionItem
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.PuzzleRes
import com.telvivo.maker.app.photo.editor.collageart.collage.extra.WBRes

/**
 * A Kotlin object, so there is one shared instance and it has no fields. Every function here
 * builds its result from literals on each call and keeps nothing afterwards. Two calls therefore
 * never share list or item instances, and a caller that flips isSelected on one result does not
 * change what the next call returns.
 */
object FeatureUtils {


    /**
     * Assembles one PuzzleRes from a row of arguments. Every call site in getCollageList passes
     * all nine arguments by position, so the defaults (unselected, not pro, radius on, padding on)
     * only matter to a caller that leaves trailing ones out. layoutPath and collagePath are both
     * Strings, and the four flags are all Booleans. Reordering either group in this signature
     * would still compile, yet every row would silently swap meanings, so any reorder must touch
     * every call site too.
     */
    private fun addPuzzle(
        context: Context,
        name: String,
        layoutPath: String,
        imageNumber: Int,
        collagePath: String,
        selected: Boolean = false,
        pro: Boolean = false,
        hasRadius: Boolean = true,
        hasPadding: Boolean = true
    ): PuzzleRes {
        // A new PuzzleRes per row. Nothing is pooled or reused, so each entry that getCollageList
        // returns owns its own flags and its own loaded data.
        val puzzleRes = PuzzleRes()
        // The context is stored before loadDataFromFile runs a few steps below, so it is already
        // in place when that method is called.
        puzzleRes.context = context
        // name is not unique within a list. The three-image list has two rows named T1-3, and the
        // two-image list has two named T1-18. Code that must tell templates apart should use
        // layoutPath or list position, because a first-match search by name returns only the
        // earlier row.
        puzzleRes.name = name
        // imageNumber is taken from the argument, not parsed from the path. In every row it equals
        // the N in img_number_N and in collage_icon/N, and a new row should keep all three in
        // step.
        puzzleRes.imageNumber = imageNumber
        // layoutPath is set before the next step, and the order matters. loadDataFromFile is an
        // instance method called with no arguments, so it can only see the fields assigned so far.
        // Moving this assignment after the call would let the call run while layoutPath still
        // holds whatever it held before.
        puzzleRes.layoutPath = layoutPath
        // Loading is eager and happens once per row while the list is built. A single
        // getCollageList(3, …) call therefore runs it 60 times, and a call for two images runs it
        // 55 times. The result goes straight into jsonObject with no check here, so whatever
        // loadDataFromFile returns for a missing or malformed asset is what callers get.
        puzzleRes.jsonObject = puzzleRes.loadDataFromFile()
        // Every row gets the same location type. All collagePath values passed in are relative
        // paths of the form collage_icon/N/templateX.png.
        puzzleRes.iconType = WBRes.LocationType.ASSERT
        // collagePath is the icon path. In every row it matches layoutPath by file stem, for
        // example templates/img_number_2/template19.json with collage_icon/2/template19.png,
        // including the _2 variants.
        puzzleRes.collagePath = collagePath
        // Only the first row of each image count passes true here, so each fresh list starts with
        // exactly one selected entry, at index 0. Selection changes a caller makes on the returned
        // objects are lost on the next call, because every call rebuilds the rows.
        puzzleRes.isSelected = selected
        // pro comes from the seventh argument. In most branches the pro rows are grouped near the
        // end, but not always: for two images a pro row sits sixth, and for eleven and thirteen
        // images a free row comes last. Pro status therefore cannot be inferred from position.
        puzzleRes.pro = pro
        // isRadius is set per row. The one-image list turns it off for all rows except its second
        // and third, while the first row of every branch from two to twenty images turns it on.
        puzzleRes.isRadius = hasRadius
        // isPadding is the last argument. The two-image list has several rows with both radius and
        // padding off, for example its second to fifth rows.
        puzzleRes.isPadding = hasPadding
        // The result goes straight into data.add at each call site; addPuzzle never adds to a list
        // itself.
        return puzzleRes
    }

    /**
     * Function to get collage template list
     */
    fun getCollageList(imageNumber: Int, context: Context): ArrayList<PuzzleRes> {
        // Chooses a hard-coded branch by image count. Each branch builds its own ArrayList and
        // ends with it, so that list becomes the value of the when. A new count needs a branch
        // whose last expression is its list. Branch sizes differ widely: 22 rows for one image, 55
        // for two, 60 each for three and four, and 5 each for eighteen to twenty. This builder
        // uses its context argument, while the other builders read MyApplication.context.
        return when (imageNumber) {
            // One image: 22 templates, the first 14 free and the last 8 pro, and every row keeps
            // padding on.
            1 -> {
                val data = ArrayList<PuzzleRes>()
                // The first row of every branch is the selected default. Here hasRadius is false
                // even for the default, unlike branches two to twenty, whose first row passes
                // true.
                data.add(addPuzzle(context, "T1-1","templates/img_number_1/template29.json",1, "collage_icon/1/template29.png",true,false,false,true))
                // Names count up in row order while file numbers skip (29, 30, 31, 32, 33, 35 and
                // so on). There is no arithmetic link between a name and its path, so both must be
                // written out for each row.
                data.add(addPuzzle(context, "T1-2","templates/img_number_1/template30.json",1,"collage_icon/1/template30.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_1/template31.json",1,"collage_icon/1/template31.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_1/template32.json",1,"collage_icon/1/template32.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_1/template33.json",1,"collage_icon/1/template33.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_1/template35.json",1,"collage_icon/1/template35.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_1/template37.json",1,"collage_icon/1/template37.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_1/template39.json",1,"collage_icon/1/template39.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_1/template40.json",1,"collage_icon/1/template40.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_1/template41.json",1,"collage_icon/1/template41.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_1/template43.json",1,"collage_icon/1/template43.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_1/template44.json",1,"collage_icon/1/template44.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_1/template45.json",1,"collage_icon/1/template45.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_1/template48.json",1,"collage_icon/1/template48.png",false,false,false,true))
                // From here to the end of the branch every row is pro, which makes the split 14
                // free rows followed by 8 pro rows.
                data.add(addPuzzle(context, "T1-15","templates/img_number_1/template28.json",1,"collage_icon/1/template28.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_1/template10.json",1,"collage_icon/1/template10.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_1/template42.json",1,"collage_icon/1/template42.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_1/template36.json",1,"collage_icon/1/template36.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_1/template46.json",1,"collage_icon/1/template46.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_1/template38.json",1,"collage_icon/1/template38.png",false,true,false,true))
                // The last two names jump to T1-33 and T1-35, with files template47 and
                // template49. Names have no effect on ordering, which is only the sequence of add
                // calls.
                data.add(addPuzzle(context, "T1-33","templates/img_number_1/template47.json",1,"collage_icon/1/template47.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-35","templates/img_number_1/template49.json",1,"collage_icon/1/template49.png",false,true,false,true))

                // This list is the one-image value of the when and is returned directly from
                // getCollageList.
                data
            }

            // Two images: 55 templates, 29 free and 26 pro. All pro rows except one come after the
            // free rows.
            2 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_2/template1.json",2, "collage_icon/2/template1.png",true,false,true,true))
                // The second to fifth rows turn both radius and padding off, while the selected
                // first row has both on.
                data.add(addPuzzle(context, "T1-2","templates/img_number_2/template19.json",2,"collage_icon/2/template19.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-3","templates/img_number_2/template20.json",2,"collage_icon/2/template20.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-4","templates/img_number_2/template21.json",2,"collage_icon/2/template21.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-5","templates/img_number_2/template24.json",2,"collage_icon/2/template24.png",false,false,false,false))
                // A pro row placed sixth among free rows, named T1-16 and loading template3. List
                // order, not any grouping, decides where it lands.
                data.add(addPuzzle(context, "T1-16","templates/img_number_2/template3.json",2,"collage_icon/2/template3.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_2/template25.json",2,"collage_icon/2/template25.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_2/template29.json",2,"collage_icon/2/template29.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_2/template53.json",2,"collage_icon/2/template53.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-9","templates/img_number_2/template54.json",2,"collage_icon/2/template54.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-63","templates/img_number_2/template63.json",2,"collage_icon/2/template63.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-68","templates/img_number_2/template68.json",2,"collage_icon/2/template68.png",false,false,false,true))
                // The first of two rows named T1-18 in this branch, this one for template18.
                // Another T1-18 for template42 comes later among the pro rows.
                data.add(addPuzzle(context, "T1-18","templates/img_number_2/template18.json",2,"collage_icon/2/template18.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-74","templates/img_number_2/template74.json",2,"collage_icon/2/template74.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-56","templates/img_number_2/template56.json",2,"collage_icon/2/template56.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_2/template14.json",2,"collage_icon/2/template14.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-27","templates/img_number_2/template27.json",2,"collage_icon/2/template27.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-34","templates/img_number_2/template34.json",2,"collage_icon/2/template34.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-35","templates/img_number_2/template35.json",2,"collage_icon/2/template35.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-40","templates/img_number_2/template40.json",2,"collage_icon/2/template40.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_2/template28.json",2,"collage_icon/2/template28.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-49","templates/img_number_2/template49.json",2,"collage_icon/2/template49.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-65","templates/img_number_2/template65.json",2,"collage_icon/2/template65.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_2/template30.json",2,"collage_icon/2/template30.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_2/template48.json",2,"collage_icon/2/template48.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_2/template58.json",2,"collage_icon/2/template58.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-33","templates/img_number_2/template33.json",2,"collage_icon/2/template33.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-57","templates/img_number_2/template57.json",2,"collage_icon/2/template57.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-59","templates/img_number_2/template59.json",2,"collage_icon/2/template59.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-70","templates/img_number_2/template70.json",2,"collage_icon/2/template70.png",false,false,false,true))
                // From here to the end of the branch every row is pro: 25 rows, which together
                // with the earlier pro row make 26.
                data.add(addPuzzle(context, "T1-15","templates/img_number_2/template47.json",2,"collage_icon/2/template47.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-71","templates/img_number_2/template71.json",2,"collage_icon/2/template71.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-64","templates/img_number_2/template64.json",2,"collage_icon/2/template64.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-69","templates/img_number_2/template69.json",2,"collage_icon/2/template69.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-32","templates/img_number_2/template32.json",2,"collage_icon/2/template32.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-43","templates/img_number_2/template43.json",2,"collage_icon/2/template43.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-45","templates/img_number_2/template45.json",2,"collage_icon/2/template45.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-46","templates/img_number_2/template46.json",2,"collage_icon/2/template46.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-50","templates/img_number_2/template50.json",2,"collage_icon/2/template50.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-51","templates/img_number_2/template51.json",2,"collage_icon/2/template51.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-52","templates/img_number_2/template52.json",2,"collage_icon/2/template52.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-55","templates/img_number_2/template55.json",2,"collage_icon/2/template55.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-60","templates/img_number_2/template60.json",2,"collage_icon/2/template60.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-61","templates/img_number_2/template61.json",2,"collage_icon/2/template61.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-62","templates/img_number_2/template62.json",2,"collage_icon/2/template62.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-66","templates/img_number_2/template66.json",2,"collage_icon/2/template66.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-67","templates/img_number_2/template67.json",2,"collage_icon/2/template67.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-72","templates/img_number_2/template72.json",2,"collage_icon/2/template72.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-73","templates/img_number_2/template73.json",2,"collage_icon/2/template73.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-44","templates/img_number_2/template44.json",2,"collage_icon/2/template44.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-26","templates/img_number_2/template26.json",2,"collage_icon/2/template26.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_2/template16.json",2,"collage_icon/2/template16.png",false,true,true,true))
                // The second T1-18. A first-match lookup by name in the two-image list would
                // return the free template18 row, not this one.
                data.add(addPuzzle(context, "T1-18","templates/img_number_2/template42.json",2,"collage_icon/2/template42.png",false,true,false,true))
                // The last two rows are pro with padding off. They are the only pro rows in this
                // branch that pass hasPadding false.
                data.add(addPuzzle(context, "T1-19","templates/img_number_2/template38.json",2,"collage_icon/2/template38.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-20","templates/img_number_2/template37.json",2,"collage_icon/2/template37.png",false,true,false,false))

                // Returned as the two-image list.
                data
            }

            // Three images: 60 templates in four bands of 13 free, 8 pro, 14 free and 25 pro rows.
            // Pro and free rows alternate, so neither band sits only at the end.
            3 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_3/template1.json",3, "collage_icon/3/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_3/template2.json",3,"collage_icon/3/template2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_3/template3.json",3,"collage_icon/3/template3.png",false,false,true,true))
                // Files with a _2 suffix sit next to the plain ones and here reuse the same name,
                // T1-3. The icon carries the same suffix, so the json and png pair stay matched.
                data.add(addPuzzle(context, "T1-3","templates/img_number_3/template3_2.json",3,"collage_icon/3/template3_2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_3/template4_2.json",3,"collage_icon/3/template4_2.png",false,false,true,true))
                // This row and the next seven, for template42 to 47 and then 11, 12 and 22, turn
                // both radius and padding off.
                data.add(addPuzzle(context, "T1-42","templates/img_number_3/template42.json",3,"collage_icon/3/template42.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-43","templates/img_number_3/template43.json",3,"collage_icon/3/template43.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-45","templates/img_number_3/template45.json",3,"collage_icon/3/template45.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-46","templates/img_number_3/template46.json",3,"collage_icon/3/template46.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-47","templates/img_number_3/template47.json",3,"collage_icon/3/template47.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-4","templates/img_number_3/template11.json",3,"collage_icon/3/template11.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-5","templates/img_number_3/template12.json",3,"collage_icon/3/template12.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-6","templates/img_number_3/template22.json",3,"collage_icon/3/template22.png",false,false,false,false))
                // The first pro band starts here. Its T1-5 name was just used by a free row, so
                // names in this branch repeat across free and pro rows.
                data.add(addPuzzle(context, "T1-5","templates/img_number_3/template5_2.json",3,"collage_icon/3/template5_2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_3/template4.json",3,"collage_icon/3/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_3/template6.json",3,"collage_icon/3/template6.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_3/template5.json",3,"collage_icon/3/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-48","templates/img_number_3/template48.json",3,"collage_icon/3/template48.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-52","templates/img_number_3/template52.json",3,"collage_icon/3/template52.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-44","templates/img_number_3/template44.json",3,"collage_icon/3/template44.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-12","templates/img_number_3/template12_2.json",3,"collage_icon/3/template12_2.png",false,true,false,false))
                // Free rows resume after the pro band. Code that expects every pro row at the end
                // of the list would misjudge the three-image list.
                data.add(addPuzzle(context, "T1-7","templates/img_number_3/template41.json",3,"collage_icon/3/template41.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-14","templates/img_number_3/template14.json",3,"collage_icon/3/template14.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-56","templates/img_number_3/template56.json",3,"collage_icon/3/template56.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-57","templates/img_number_3/template57.json",3,"collage_icon/3/template57.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-58","templates/img_number_3/template58.json",3,"collage_icon/3/template58.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_3/template7.json",3,"collage_icon/3/template7.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_3/template17.json",3,"collage_icon/3/template17.png",false,false,false,false))
                // Two T1-9 rows in a row, with different files and different flags: the first
                // turns radius and padding off, and this one turns both on.
                data.add(addPuzzle(context, "T1-9","templates/img_number_3/template9.json",3,"collage_icon/3/template9.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_3/template10.json",3,"collage_icon/3/template10.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_3/template24_2.json",3,"collage_icon/3/template24_2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_3/template23.json",3,"collage_icon/3/template23.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_3/template40.json",3,"collage_icon/3/template40.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-13","templates/img_number_3/template54.json",3,"collage_icon/3/template54.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-26","templates/img_number_3/template26.json",3,"collage_icon/3/template26.png",false,false,false,true))
                // The final pro band, 25 rows, runs to the end of the branch. It mixes padding on
                // and off, and only its rows for template20, 21, 23_2 and 24 turn radius on.
                data.add(addPuzzle(context, "T1-49","templates/img_number_3/template49.json",3,"collage_icon/3/template49.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-55","templates/img_number_3/template55.json",3,"collage_icon/3/template55.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_3/template19.json",3,"collage_icon/3/template19.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-27","templates/img_number_3/template27.json",3,"collage_icon/3/template27.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-28","templates/img_number_3/template28.json",3,"collage_icon/3/template28.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-29","templates/img_number_3/template29.json",3,"collage_icon/3/template29.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-30","templates/img_number_3/template30.json",3,"collage_icon/3/template30.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-31","templates/img_number_3/template31.json",3,"collage_icon/3/template31.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-32","templates/img_number_3/template32.json",3,"collage_icon/3/template32.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-33","templates/img_number_3/template33.json",3,"collage_icon/3/template33.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-34","templates/img_number_3/template34.json",3,"collage_icon/3/template34.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-36","templates/img_number_3/template36.json",3,"collage_icon/3/template36.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-50","templates/img_number_3/template50.json",3,"collage_icon/3/template50.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-51","templates/img_number_3/template51.json",3,"collage_icon/3/template51.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-53","templates/img_number_3/template53.json",3,"collage_icon/3/template53.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_3/template20.json",3,"collage_icon/3/template20.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_3/template21.json",3,"collage_icon/3/template21.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-23","templates/img_number_3/template23_2.json",3,"collage_icon/3/template23_2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-24","templates/img_number_3/template24.json",3,"collage_icon/3/template24.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-25","templates/img_number_3/template25.json",3,"collage_icon/3/template25.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-38","templates/img_number_3/template38.json",3,"collage_icon/3/template38.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_3/template18.json",3,"collage_icon/3/template18.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_3/template35.json",3,"collage_icon/3/template35.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_3/template37.json",3,"collage_icon/3/template37.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_3/template39.json",3,"collage_icon/3/template39.png",false,true,false,true))


                // Returned as the three-image list.
                data
            }

            // Four images: 60 templates in bands of 10 free, 8 pro, 14 free and 28 pro.
            4 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_4/template1.json",4, "collage_icon/4/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_4/template7.json",4,"collage_icon/4/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_4/template24.json",4,"collage_icon/4/template24.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-28","templates/img_number_4/template28.json",4,"collage_icon/4/template28.png",false,false,true,true))
                // T1-3 appears twice among the first free rows, for template24 and for template3.
                data.add(addPuzzle(context, "T1-3","templates/img_number_4/template3.json",4,"collage_icon/4/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_4/template6.json",4,"collage_icon/4/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_4/template8.json",4,"collage_icon/4/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-31","templates/img_number_4/template31.json",4,"collage_icon/4/template31.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-4","templates/img_number_4/template12.json",4,"collage_icon/4/template12.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-5","templates/img_number_4/template13.json",4,"collage_icon/4/template13.png",false,false,false,false))
                // The pro band starts with a second T1-4, template4, right after a free T1-4 row
                // for template12.
                data.add(addPuzzle(context, "T1-4","templates/img_number_4/template4.json",4,"collage_icon/4/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-26","templates/img_number_4/template26.json",4,"collage_icon/4/template26.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-27","templates/img_number_4/template27.json",4,"collage_icon/4/template27.png",false,true,true,true))
                // The pro rows for template30 and template32 turn both flags off, unlike the pro
                // rows around them, which keep both on.
                data.add(addPuzzle(context, "T1-30","templates/img_number_4/template30.json",4,"collage_icon/4/template30.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-15","templates/img_number_4/template2.json",4,"collage_icon/4/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_4/template5.json",4,"collage_icon/4/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_4/template25.json",4,"collage_icon/4/template25.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-32","templates/img_number_4/template32.json",4,"collage_icon/4/template32.png",false,true,false,false))
                // The second free band begins. T1-60 names both this template60 row and the next
                // one for template62.
                data.add(addPuzzle(context, "T1-59","templates/img_number_4/template59.json",4,"collage_icon/4/template59.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-60","templates/img_number_4/template60.json",4,"collage_icon/4/template60.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-60","templates/img_number_4/template62.json",4,"collage_icon/4/template62.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-6","templates/img_number_4/template14.json",4,"collage_icon/4/template14.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-7","templates/img_number_4/template16.json",4,"collage_icon/4/template16.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_4/template23.json",4,"collage_icon/4/template23.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-9","templates/img_number_4/template35_2.json",4,"collage_icon/4/template35_2.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-10","templates/img_number_4/template18.json",4,"collage_icon/4/template18.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_4/template29.json",4,"collage_icon/4/template29.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-56","templates/img_number_4/template56.json",4,"collage_icon/4/template56.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-36","templates/img_number_4/template36.json",4,"collage_icon/4/template36.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_4/template43.json",4,"collage_icon/4/template43.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_4/template44.json",4,"collage_icon/4/template44.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_4/template55.json",4,"collage_icon/4/template55.png",false,false,false,true))
                // The final pro band, 28 rows to the end. Its first three rows turn both flags
                // off, and the rest keep padding on.
                data.add(addPuzzle(context, "T1-33","templates/img_number_4/template33.json",4,"collage_icon/4/template33.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-34","templates/img_number_4/template34.json",4,"collage_icon/4/template34.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-35","templates/img_number_4/template35.json",4,"collage_icon/4/template35.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-17","templates/img_number_4/template17.json",4,"collage_icon/4/template17.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_4/template19.json",4,"collage_icon/4/template19.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_4/template20.json",4,"collage_icon/4/template20.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_4/template21.json",4,"collage_icon/4/template21.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-22","templates/img_number_4/template22.json",4,"collage_icon/4/template22.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-37","templates/img_number_4/template37.json",4,"collage_icon/4/template37.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-39","templates/img_number_4/template39.json",4,"collage_icon/4/template39.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-40","templates/img_number_4/template40.json",4,"collage_icon/4/template40.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-41","templates/img_number_4/template41.json",4,"collage_icon/4/template41.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-45","templates/img_number_4/template45.json",4,"collage_icon/4/template45.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-46","templates/img_number_4/template46.json",4,"collage_icon/4/template46.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-47","templates/img_number_4/template47.json",4,"collage_icon/4/template47.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-48","templates/img_number_4/template48.json",4,"collage_icon/4/template48.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-49","templates/img_number_4/template49.json",4,"collage_icon/4/template49.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-50","templates/img_number_4/template50.json",4,"collage_icon/4/template50.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-51","templates/img_number_4/template51.json",4,"collage_icon/4/template51.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-52","templates/img_number_4/template52.json",4,"collage_icon/4/template52.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-53","templates/img_number_4/template53.json",4,"collage_icon/4/template53.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-54","templates/img_number_4/template54.json",4,"collage_icon/4/template54.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-57","templates/img_number_4/template57.json",4,"collage_icon/4/template57.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-42","templates/img_number_4/template42.json",4,"collage_icon/4/template42.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-58","templates/img_number_4/template58.json",4,"collage_icon/4/template58.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_4/template38.json",4,"collage_icon/4/template38.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_4/template10.json",4,"collage_icon/4/template10.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_4/template9.json",4,"collage_icon/4/template9.png",false,true,false,true))

                // Returned as the four-image list.
                data
            }

            // Five images: 45 templates in bands of 9 free, 12 pro, 15 free and 9 pro.
            5 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_5/template4.json",5, "collage_icon/5/template4.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_5/template6.json",5,"collage_icon/5/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_5/template19.json",5,"collage_icon/5/template19.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_5/template27.json",5,"collage_icon/5/template27.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_5/template23.json",5,"collage_icon/5/template23.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-26","templates/img_number_5/template28.json",5,"collage_icon/5/template28.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_5/template12.json",5,"collage_icon/5/template12.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-8","templates/img_number_5/template13.json",5,"collage_icon/5/template13.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-9","templates/img_number_5/template14.json",5,"collage_icon/5/template14.png",false,false,false,false))
                // The pro band runs for twelve rows, every one with both radius and padding on.
                data.add(addPuzzle(context, "T1-15","templates/img_number_5/template1.json",5,"collage_icon/5/template1.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_5/template8.json",5,"collage_icon/5/template8.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_5/template9.json",5,"collage_icon/5/template9.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_5/template10.json",5,"collage_icon/5/template10.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_5/template11.json",5,"collage_icon/5/template11.png",false,true,true,true))
                // A pro T1-2 row for template2. The free second row, for template6, also carries
                // T1-2.
                data.add(addPuzzle(context, "T1-2","templates/img_number_5/template2.json",5,"collage_icon/5/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_5/template3.json",5,"collage_icon/5/template3.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_5/template5.json",5,"collage_icon/5/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_5/template7.json",5,"collage_icon/5/template7.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_5/template20.json",5,"collage_icon/5/template20.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_5/template22.json",5,"collage_icon/5/template22.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-23","templates/img_number_5/template25.json",5,"collage_icon/5/template25.png",false,true,true,true))
                // Free rows resume, and this first one reuses T1-5, already used by the pro
                // template5 row just above.
                data.add(addPuzzle(context, "T1-5","templates/img_number_5/template26.json",5,"collage_icon/5/template26.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-6","templates/img_number_5/template45.json",5,"collage_icon/5/template45.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_5/template15.json",5,"collage_icon/5/template15.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_5/template18.json",5,"collage_icon/5/template18.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-12","templates/img_number_5/template21.json",5,"collage_icon/5/template21.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-13","templates/img_number_5/template35.json",5,"collage_icon/5/template35.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_5/template39.json",5,"collage_icon/5/template39.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_5/template16.json",5,"collage_icon/5/template16.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-41","templates/img_number_5/template42.json",5,"collage_icon/5/template42.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_5/template17.json",5,"collage_icon/5/template17.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-31","templates/img_number_5/template33.json",5,"collage_icon/5/template33.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-32","templates/img_number_5/template34.json",5,"collage_icon/5/template34.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-36","templates/img_number_5/template37.json",5,"collage_icon/5/template37.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-37","templates/img_number_5/template38.json",5,"collage_icon/5/template38.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-39","templates/img_number_5/template40.json",5,"collage_icon/5/template40.png",false,false,false,true))
                // The last band, nine pro rows. Three of them, for template24, 29 and 30, turn
                // both flags off.
                data.add(addPuzzle(context, "T1-20","templates/img_number_5/template43.json",5,"collage_icon/5/template43.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-43","templates/img_number_5/template44.json",5,"collage_icon/5/template44.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-22","templates/img_number_5/template24.json",5,"collage_icon/5/template24.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-27","templates/img_number_5/template29.json",5,"collage_icon/5/template29.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-28","templates/img_number_5/template30.json",5,"collage_icon/5/template30.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-29","templates/img_number_5/template31.json",5,"collage_icon/5/template31.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-30","templates/img_number_5/template32.json",5,"collage_icon/5/template32.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-35","templates/img_number_5/template36.json",5,"collage_icon/5/template36.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-40","templates/img_number_5/template41.json",5,"collage_icon/5/template41.png",false,true,false,true))

                // Returned as the five-image list.
                data
            }

            // Six images: 27 templates in bands of 8 free, 4 pro, 10 free and 5 pro.
            6 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_6/template1.json",6,"collage_icon/6/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_6/template3.json",6,"collage_icon/6/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_6/template5.json",6,"collage_icon/6/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_6/template6.json",6,"collage_icon/6/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_6/template7.json",6,"collage_icon/6/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_6/template9.json",6,"collage_icon/6/template9.png",false,false,true,true))
                // T1-10 is used here for template10 and again in the second free band for
                // template15.
                data.add(addPuzzle(context, "T1-10","templates/img_number_6/template10.json",6,"collage_icon/6/template10.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_6/template19.json",6,"collage_icon/6/template19.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_6/template2.json",6,"collage_icon/6/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_6/template4.json",6,"collage_icon/6/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_6/template18.json",6,"collage_icon/6/template18.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_6/template8.json",6,"collage_icon/6/template8.png",false,true,true,true))
                // Same name, T1-8, as the pro row just before it, but this row is free and turns
                // both flags off.
                data.add(addPuzzle(context, "T1-8","templates/img_number_6/template11.json",6,"collage_icon/6/template11.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-9","templates/img_number_6/template12.json",6,"collage_icon/6/template12.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-10","templates/img_number_6/template15.json",6,"collage_icon/6/template15.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-11","templates/img_number_6/template16.json",6,"collage_icon/6/template16.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-12","templates/img_number_6/template23.json",6,"collage_icon/6/template23.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_6/template13.json",6,"collage_icon/6/template13.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-14","templates/img_number_6/template22.json",6,"collage_icon/6/template22.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_6/template27.json",6,"collage_icon/6/template27.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_6/template14.json",6,"collage_icon/6/template14.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-24","templates/img_number_6/template24.json",6,"collage_icon/6/template24.png",false,false,false,true))
                // The final five rows are pro. Only the template17 row among them turns padding
                // off.
                data.add(addPuzzle(context, "T1-20","templates/img_number_6/template20.json",6,"collage_icon/6/template20.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_6/template21.json",6,"collage_icon/6/template21.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-26","templates/img_number_6/template26.json",6,"collage_icon/6/template26.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_6/template17.json",6,"collage_icon/6/template17.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-20","templates/img_number_6/template25.json",6,"collage_icon/6/template25.png",false,true,false,true))

                // Returned as the six-image list.
                data
            }

            // Seven images: 31 templates in bands of 10 free, 9 pro, 8 free and 4 pro.
            7 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_7/template1.json",7,"collage_icon/7/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_7/template7.json",7,"collage_icon/7/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_7/template8.json",7,"collage_icon/7/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_7/template14.json",7,"collage_icon/7/template14.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_7/template15.json",7,"collage_icon/7/template15.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_7/template16.json",7,"collage_icon/7/template16.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_7/template19.json",7,"collage_icon/7/template19.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_7/template22.json",7,"collage_icon/7/template22.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_7/template4.json",7,"collage_icon/7/template4.png",false,false,true,true))
                // A free T1-17 for template17. A pro T1-17 for template23 follows in the next
                // band.
                data.add(addPuzzle(context, "T1-17","templates/img_number_7/template17.json",7,"collage_icon/7/template17.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_7/template2.json",7,"collage_icon/7/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_7/template6.json",7,"collage_icon/7/template6.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_7/template13.json",7,"collage_icon/7/template13.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_7/template18.json",7,"collage_icon/7/template18.png",false,true,true,true))
                // The only row in this pro band that turns both radius and padding off.
                data.add(addPuzzle(context, "T1-17","templates/img_number_7/template23.json",7,"collage_icon/7/template23.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-3","templates/img_number_7/template3.json",7,"collage_icon/7/template3.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_7/template5.json",7,"collage_icon/7/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_7/template20.json",7,"collage_icon/7/template20.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_7/template21.json",7,"collage_icon/7/template21.png",false,true,true,true))
                // The second free band: every row turns radius off, and three of them, for
                // template11, 24 and 31, turn padding off too.
                data.add(addPuzzle(context, "T1-9","templates/img_number_7/template10.json",7,"collage_icon/7/template10.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_7/template11.json",7,"collage_icon/7/template11.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-11","templates/img_number_7/template24.json",7,"collage_icon/7/template24.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-12","templates/img_number_7/template30.json",7,"collage_icon/7/template30.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_7/template9.json",7,"collage_icon/7/template9.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-31","templates/img_number_7/template31.json",7,"collage_icon/7/template31.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-26","templates/img_number_7/template26.json",7,"collage_icon/7/template26.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-29","templates/img_number_7/template29.json",7,"collage_icon/7/template29.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-27","templates/img_number_7/template27.json",7,"collage_icon/7/template27.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_7/template12.json",7,"collage_icon/7/template12.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_7/template25.json",7,"collage_icon/7/template25.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_7/template28.json",7,"collage_icon/7/template28.png",false,true,false,true))

                // Returned as the seven-image list.
                data
            }

            // Eight images: 27 templates in bands of 8 free, 11 pro, 6 free and 2 pro.
            8 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_8/template2.json",8,"collage_icon/8/template2.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_8/template3.json",8,"collage_icon/8/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_8/template5.json",8,"collage_icon/8/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_8/template6.json",8,"collage_icon/8/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_8/template7.json",8,"collage_icon/8/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_8/template15.json",8,"collage_icon/8/template15.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_8/template19.json",8,"collage_icon/8/template19.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_8/template20.json",8,"collage_icon/8/template20.png",false,false,true,true))
                // Several pro names here (T1-4, T1-10, T1-12, T1-18) also name free rows in this
                // list. T1-18 is used twice inside the pro band itself, for template18 and
                // template9.
                data.add(addPuzzle(context, "T1-4","templates/img_number_8/template4.json",8,"collage_icon/8/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_8/template10.json",8,"collage_icon/8/template10.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_8/template18.json",8,"collage_icon/8/template18.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-21","templates/img_number_8/template21.json",8,"collage_icon/8/template21.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_8/template1.json",8,"collage_icon/8/template1.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_8/template22.json",8,"collage_icon/8/template22.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_8/template17.json",8,"collage_icon/8/template17.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_8/template14.json",8,"collage_icon/8/template14.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_8/template13.json",8,"collage_icon/8/template13.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_8/template16.json",8,"collage_icon/8/template16.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_8/template9.json",8,"collage_icon/8/template9.png",false,true,true,true))
                // The second free band turns radius off in every row and padding off for
                // template8, 23 and 12.
                data.add(addPuzzle(context, "T1-9","templates/img_number_8/template8.json",8,"collage_icon/8/template8.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-10","templates/img_number_8/template23.json",8,"collage_icon/8/template23.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-11","templates/img_number_8/template26.json",8,"collage_icon/8/template26.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_8/template12.json",8,"collage_icon/8/template12.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-24","templates/img_number_8/template24.json",8,"collage_icon/8/template24.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-27","templates/img_number_8/template27.json",8,"collage_icon/8/template27.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_8/template11.json",8,"collage_icon/8/template11.png",false,true,false,false))
                data.add(addPuzzle(context, "T1-20","templates/img_number_8/template25.json",8,"collage_icon/8/template25.png",false,true,false,true))

                // Returned as the eight-image list.
                data
            }

            // Nine images: 25 templates in bands of 8 free, 9 pro, 6 free and 2 pro.
            9 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_9/template6.json",9,"collage_icon/9/template6.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_9/template7.json",9,"collage_icon/9/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_9/template12.json",9,"collage_icon/9/template12.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_9/template13.json",9,"collage_icon/9/template13.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_9/template14.json",9,"collage_icon/9/template14.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_9/template16.json",9,"collage_icon/9/template16.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_9/template18.json",9,"collage_icon/9/template18.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_9/template19.json",9,"collage_icon/9/template19.png",false,false,true,true))
                // The pro band opens with T1-2, a name already given to the free second row for
                // template7.
                data.add(addPuzzle(context, "T1-2","templates/img_number_9/template2.json",9,"collage_icon/9/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_9/template11.json",9,"collage_icon/9/template11.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_9/template1.json",9,"collage_icon/9/template1.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_9/template3.json",9,"collage_icon/9/template3.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_9/template4.json",9,"collage_icon/9/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_9/template5.json",9,"collage_icon/9/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_9/template17.json",9,"collage_icon/9/template17.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_9/template15.json",9,"collage_icon/9/template15.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_9/template10.json",9,"collage_icon/9/template10.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_9/template8.json",9,"collage_icon/9/template8.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-10","templates/img_number_9/template9.json",9,"collage_icon/9/template9.png",false,false,false,false))
                data.add(addPuzzle(context, "T1-11","templates/img_number_9/template21.json",9,"collage_icon/9/template21.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_9/template23.json",9,"collage_icon/9/template23.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-20","templates/img_number_9/template22.json",9,"collage_icon/9/template22.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-23","templates/img_number_9/template25.json",9,"collage_icon/9/template25.png",false,false,false,true))
                // The last two names, T1-20 and T1-18, repeat names already used above in this
                // list.
                data.add(addPuzzle(context, "T1-20","templates/img_number_9/template24.json",9,"collage_icon/9/template24.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_9/template20.json",9,"collage_icon/9/template20.png",false,true,false,true))

                // Returned as the nine-image list.
                data
            }

            // Ten images: 19 templates in bands of 8 free, 6 pro, 3 free and 2 pro. Unlike most
            // branches, no name repeats here.
            10 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_10/template1.json",10,"collage_icon/10/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_10/template2.json",10,"collage_icon/10/template2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_10/template3.json",10,"collage_icon/10/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_10/template12.json",10,"collage_icon/10/template12.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_10/template13.json",10,"collage_icon/10/template13.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_10/template14.json",10,"collage_icon/10/template14.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_10/template15.json",10,"collage_icon/10/template15.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_10/template16.json",10,"collage_icon/10/template16.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-12","templates/img_number_10/template7.json",10,"collage_icon/10/template7.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-13","templates/img_number_10/template4.json",10,"collage_icon/10/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-14","templates/img_number_10/template5.json",10,"collage_icon/10/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-15","templates/img_number_10/template6.json",10,"collage_icon/10/template6.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-16","templates/img_number_10/template8.json",10,"collage_icon/10/template8.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-17","templates/img_number_10/template10.json",10,"collage_icon/10/template10.png",false,true,true,true))
                // The three free rows of the second band turn radius off but keep padding on.
                data.add(addPuzzle(context, "T1-9","templates/img_number_10/template9.json",10,"collage_icon/10/template9.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_10/template11.json",10,"collage_icon/10/template11.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-11","templates/img_number_10/template17.json",10,"collage_icon/10/template17.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-18","templates/img_number_10/template18.json",10,"collage_icon/10/template18.png",false,true,false,true))
                data.add(addPuzzle(context, "T1-19","templates/img_number_10/template19.json",10,"collage_icon/10/template19.png",false,true,false,true))

                // Returned as the ten-image list.
                data
            }

            // Eleven images: 8 templates, with 5 free, then 2 pro, then 1 free.
            11 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_11/template1.json",11,"collage_icon/11/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_11/template2.json",11,"collage_icon/11/template2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_11/template3.json",11,"collage_icon/11/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_11/template4.json",11,"collage_icon/11/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_11/template8.json",11,"collage_icon/11/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_11/template5.json",11,"collage_icon/11/template5.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_11/template7.json",11,"collage_icon/11/template7.png",false,true,true,true))
                // A free row placed after the pro rows, with radius off, so the last entry of this
                // list is not pro.
                data.add(addPuzzle(context, "T1-6","templates/img_number_11/template6.json",11,"collage_icon/11/template6.png",false,false,false,true))

                // Returned as the eleven-image list.
                data
            }

            // Twelve images: 10 templates, the first 7 free and the last 3 pro.
            12 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_12/template3.json",12,"collage_icon/12/template3.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_12/template4.json",12,"collage_icon/12/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_12/template5.json",12,"collage_icon/12/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_12/template7.json",12,"collage_icon/12/template7.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_12/template9.json",12,"collage_icon/12/template9.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_12/template10.json",12,"collage_icon/12/template10.png",false,false,true,true))
                // The only row in this branch that turns radius off. Padding stays on.
                data.add(addPuzzle(context, "T1-7","templates/img_number_12/template6.json",12,"collage_icon/12/template6.png",false,false,false,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_12/template1.json",12,"collage_icon/12/template1.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_12/template2.json",12,"collage_icon/12/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-10","templates/img_number_12/template8.json",12,"collage_icon/12/template8.png",false,true,true,true))

                // Returned as the twelve-image list.
                data
            }

            // Thirteen images: 8 templates in the same pattern as eleven, with 5 free, 2 pro and a
            // final free row.
            13 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_13/template2.json",13,"collage_icon/13/template2.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_13/template3.json",13,"collage_icon/13/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_13/template4.json",13,"collage_icon/13/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_13/template5.json",13,"collage_icon/13/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_13/template8.json",13,"collage_icon/13/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_13/template7.json",13,"collage_icon/13/template7.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_13/template1.json",13,"collage_icon/13/template1.png",false,true,true,true))
                // The free last row with radius off. It loads template6 and is named T1-6 while
                // coming after T1-7 and T1-8.
                data.add(addPuzzle(context, "T1-6","templates/img_number_13/template6.json",13,"collage_icon/13/template6.png",false,false,false,true))

                // Returned as the thirteen-image list.
                data
            }

            // Fourteen images: 8 templates, 6 free and then 2 pro, all with radius and padding on.
            14 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_14/template2.json",14,"collage_icon/14/template2.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_14/template3.json",14,"collage_icon/14/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_14/template4.json",14,"collage_icon/14/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_14/template5.json",14,"collage_icon/14/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_14/template6.json",14,"collage_icon/14/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_14/template7.json",14,"collage_icon/14/template7.png",false,false,true,true))
                // The two pro rows load template8 and template1. The lowest file number is placed
                // last.
                data.add(addPuzzle(context, "T1-7","templates/img_number_14/template8.json",14,"collage_icon/14/template8.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_14/template1.json",14,"collage_icon/14/template1.png",false,true,true,true))

                // Returned as the fourteen-image list.
                data
            }

            // Fifteen images: 8 templates, 6 free then 2 pro. The default row loads template2,
            // while template1 appears later as a pro row.
            15 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_15/template2.json",15,"collage_icon/15/template2.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_15/template3.json",15,"collage_icon/15/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_15/template4.json",15,"collage_icon/15/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_15/template5.json",15,"collage_icon/15/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_15/template6.json",15,"collage_icon/15/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_15/template8.json",15,"collage_icon/15/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_15/template1.json",15,"collage_icon/15/template1.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_15/template7.json",15,"collage_icon/15/template7.png",false,true,true,true))

                // Returned as the fifteen-image list.
                data
            }

            // Sixteen images: 8 templates, 5 free then 3 pro.
            16 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_16/template1.json",16,"collage_icon/16/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_16/template3.json",16,"collage_icon/16/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_16/template4.json",16,"collage_icon/16/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_16/template5.json",16,"collage_icon/16/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_16/template8.json",16,"collage_icon/16/template8.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_16/template2.json",16,"collage_icon/16/template2.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_16/template7.json",16,"collage_icon/16/template7.png",false,true,true,true))
                // The last pro row turns radius off and is the only row of this branch to do so.
                data.add(addPuzzle(context, "T1-8","templates/img_number_16/template6.json",16,"collage_icon/16/template6.png",false,true,false,true))

                // Returned as the sixteen-image list.
                data
            }

            // Seventeen images: 9 templates, 7 free then 2 pro. The free rows follow template1 to
            // 6 in order and then jump to template9.
            17 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_17/template1.json",17,"collage_icon/17/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_17/template2.json",17,"collage_icon/17/template2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_17/template3.json",17,"collage_icon/17/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_17/template4.json",17,"collage_icon/17/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_17/template5.json",17,"collage_icon/17/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-6","templates/img_number_17/template6.json",17,"collage_icon/17/template6.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-7","templates/img_number_17/template9.json",17,"collage_icon/17/template9.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-8","templates/img_number_17/template8.json",17,"collage_icon/17/template8.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-9","templates/img_number_17/template7.json",17,"collage_icon/17/template7.png",false,true,true,true))

                // Returned as the seventeen-image list.
                data
            }

            // Eighteen images: 5 templates, 4 free and then one pro row for template1.
            18 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_18/template2.json",18,"collage_icon/18/template2.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_18/template3.json",18,"collage_icon/18/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_18/template4.json",18,"collage_icon/18/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_18/template5.json",18,"collage_icon/18/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_18/template1.json",18,"collage_icon/18/template1.png",false,true,true,true))

                // Returned as the eighteen-image list.
                data
            }

            // Nineteen images: 5 templates, 4 free and one pro row for template2.
            19 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_19/template1.json",19,"collage_icon/19/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_19/template3.json",19,"collage_icon/19/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_19/template4.json",19,"collage_icon/19/template4.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_19/template5.json",19,"collage_icon/19/template5.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_19/template2.json",19,"collage_icon/19/template2.png",false,true,true,true))

                // Returned as the nineteen-image list.
                data
            }

            // Twenty images, the highest count handled: 5 templates, 3 free then 2 pro, all with
            // both flags on.
            20 -> {
                val data = ArrayList<PuzzleRes>()
                data.add(addPuzzle(context, "T1-1","templates/img_number_20/template1.json",20,"collage_icon/20/template1.png",true,false,true,true))
                data.add(addPuzzle(context, "T1-2","templates/img_number_20/template2.json",20,"collage_icon/20/template2.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-3","templates/img_number_20/template3.json",20,"collage_icon/20/template3.png",false,false,true,true))
                data.add(addPuzzle(context, "T1-4","templates/img_number_20/template4.json",20,"collage_icon/20/template4.png",false,true,true,true))
                data.add(addPuzzle(context, "T1-5","templates/img_number_20/template5.json",20,"collage_icon/20/template5.png",false,true,true,true))

                // Returned as the twenty-image list.
                data
            }

            else -> {
                // Any other count, such as 0, a negative value or 21, lands here and yields an
                // empty list rather than an exception. Callers must cope with zero entries, so
                // reading index 0 of this result would fail.
                ArrayList()
            }
        }
    }


    /**
     * get main function list
     */
    fun getMainFunction(): ArrayList<MainFunctionItem> {
        // Builds the seven main tool entries. Every label is read through MyApplication.context!!,
        // so calling this before that context is set throws a NullPointerException at the first
        // add. The leading integer is each entry's id and differs from its list index further
        // down.
        val data = ArrayList<MainFunctionItem>()

        // Layout, with id 1, is the only entry created selected, so a fresh list starts with index
        // 0 active.
        data.add(
            MainFunctionItem(
                1,
                name = MyApplication.context!!.getString(R.string.layout),
                iconId = R.drawable.selector_main_layout,
                isSelected = true
            )
        )

        // Ratio, with id 2 at index 1.
        data.add(
            MainFunctionItem(
                2,
                name = MyApplication.context!!.getString(R.string.ratio),
                iconId = R.drawable.selector_main_ratio,
                isSelected = false
            )
        )

        // Border, with id 3 at index 2.
        data.add(
            MainFunctionItem(
                3,
                name = MyApplication.context!!.getString(R.string.border),
                iconId = R.drawable.selector_main_border,
                isSelected = false
            )
        )

        // Background, with id 4 at index 3. The drawable name is written as it appears in the
        // resources, so correcting its spelling here alone would not compile.
        data.add(
            MainFunctionItem(
                4,
                name = MyApplication.context!!.getString(R.string.background),
                iconId = R.drawable.selector_main_bacground,
                isSelected = false
            )
        )

        // Filter carries id 6 but is added fifth, before sticker with id 5. From here on, list
        // index and id no longer differ by one: index 4 holds id 6 and index 5 holds id 5. Code
        // mapping a tap to a tool must use the id, or use the list order, consistently.
        data.add(
            MainFunctionItem(
                6,
                name = MyApplication.context!!.getString(R.string.filter),
                iconId = R.drawable.selector_main_filter,
                isSelected = false
            )
        )

        // Sticker, with id 5, sits at index 5 because filter was placed ahead of it.
        data.add(
            MainFunctionItem(
                5,
                name = MyApplication.context!!.getString(R.string.sticker),
                iconId = R.drawable.selector_main_sticker,
                isSelected = false
            )
        )

        // Text, with id 7 at index 6. Each id from 1 to 7 is used exactly once in this list.
        data.add(
            MainFunctionItem(
                7,
                name = MyApplication.context!!.getString(R.string.text),
                iconId = R.drawable.selector_main_text,
                isSelected = false
            )
        )

        // A new list on each call, so isSelected changes made by a caller do not carry into the
        // next call.
        return data
    }


    /**
     * generate ratio list
     */
    fun getRatioList(): ArrayList<MainFunctionItem> {
        // Builds nine ratio choices with ids 2 to 10; id 1 is not used in this list. The two
        // unnamed integers follow the named iconId argument, which Kotlin accepts only when name
        // and iconId sit in their declared positions. They are therefore the constructor's fourth
        // and fifth parameters, and reordering MainFunctionItem's parameters would change what
        // they mean.
        val originList = ArrayList<MainFunctionItem>()
        // 1:1 passes 1 and 1. Throughout the list, the two integers repeat the numbers in the
        // label's resource name, in the same order.
        originList.add(
            MainFunctionItem(
                2,
                name = MyApplication.context!!.getString(R.string.label_ratio_1_1),
                iconId = R.drawable.selector_ratio_1_1,
                1,
                1,
                isSelected = false
            )
        )

        // 4:5 is the preselected ratio and the only entry passed isSelected true. Dividing its
        // first integer by its second gives 0.8.
        originList.add(
            MainFunctionItem(
                3,
                name = MyApplication.context!!.getString(R.string.label_ratio_4_5),
                iconId = R.drawable.selector_ratio_4_5,
                4,
                5,
                isSelected = true
            )
        )

        // Passes 9 then 16. The quotient 9/16 = 0.5625 is the smallest first-to-second quotient in
        // the list.
        originList.add(
            MainFunctionItem(
                4,
                name = MyApplication.context!!.getString(R.string.label_ratio_9_16),
                iconId = R.drawable.selector_ratio_9_16,
                9,
                16,
                isSelected = false
            )
        )

        // 4:3, a quotient of about 1.333. Entries are not sorted by quotient: the values so far
        // run 1, 0.8, 0.5625, 1.333.
        originList.add(
            MainFunctionItem(
                5,
                name = MyApplication.context!!.getString(R.string.label_ratio_4_3),
                iconId = R.drawable.selector_ratio_4_3,
                4,
                3,
                isSelected = false
            )
        )

        // 2:3, a quotient of about 0.667.
        originList.add(
            MainFunctionItem(
                6,
                name = MyApplication.context!!.getString(R.string.label_ratio_2_3),
                iconId = R.drawable.selector_ratio_2_3,
                2,
                3,
                isSelected = false
            )
        )

        // 16:9, about 1.778, the largest quotient here and the inverse of the 9:16 entry.
        originList.add(
            MainFunctionItem(
                7,
                name = MyApplication.context!!.getString(R.string.label_ratio_16_9),
                iconId = R.drawable.selector_ratio_16_9,
                16,
                9,
                isSelected = false
            )
        )

        // 3:4, a quotient of 0.75, the inverse of the 4:3 entry.
        originList.add(
            MainFunctionItem(
                8,
                name = MyApplication.context!!.getString(R.string.label_ratio_3_4),
                iconId = R.drawable.selector_ratio_3_4,
                3,
                4,
                isSelected = false
            )
        )

        // 3:2, a quotient of 1.5, the inverse of the 2:3 entry.
        originList.add(
            MainFunctionItem(
                9,
                name = MyApplication.context!!.getString(R.string.label_ratio_3_2),
                iconId = R.drawable.selector_ratio_3_2,
                3,
                2,
                isSelected = false
            )
        )


        // 5:4, with id 10, is the last entry and gives a quotient of 1.25. It is the inverse of
        // the preselected 4:5.
        originList.add(
            MainFunctionItem(
                10,
                name = MyApplication.context!!.getString(R.string.label_ratio_5_4),
                iconId = R.drawable.selector_ratio_5_4,
                5,
                4,
                isSelected = false
            )
        )


        // Nine entries, all with distinct ids and exactly one selected.
        return originList
    }



    /**
     * get Text menus list
     */
    fun getTextList(): ArrayList<MainFunctionItem> {
        // Builds six text tool actions with ids 2 to 7. Every one passes isText = true and none is
        // selected, so unlike the main and ratio lists a fresh list has no active entry. Labels
        // again depend on MyApplication.context being set.
        val data = ArrayList<MainFunctionItem>()

        // Delete, with id 2, is the first action at index 0.
        data.add(
            MainFunctionItem(
                2,
                name = MyApplication.context!!.getString(R.string.label_text_delete),
                iconId = R.drawable.selector_text_delete,
                isSelected = false,
                isText = true
            )
        )

        // Duplicate, with id 3.
        data.add(
            MainFunctionItem(
                3,
                name = MyApplication.context!!.getString(R.string.label_text_duplicate),
                iconId = R.drawable.selector_text_duplicate,
                isSelected = false,
                isText = true
            )
        )

        // Font, with id 4.
        data.add(
            MainFunctionItem(
                4,
                name = MyApplication.context!!.getString(R.string.label_text_font),
                iconId = R.drawable.selector_text_font,
                isSelected = false,
                isText = true
            )
        )

        // Color, with id 5.
        data.add(
            MainFunctionItem(
                5,
                name = MyApplication.context!!.getString(R.string.label_text_color),
                iconId = R.drawable.selector_text_color,
                isSelected = false,
                isText = true
            )
        )

        // Align, with id 6. This builder always gives it the centered-alignment selector, whatever
        // alignment the text currently has.
        data.add(
            MainFunctionItem(
                6,
                name = MyApplication.context!!.getString(R.string.label_text_align),
                iconId = R.drawable.selector_text_align_center,
                isSelected = false,
                isText = true
            )
        )

        // Opacity, with id 7, is the last action.
        data.add(
            MainFunctionItem(
                7,
                name = MyApplication.context!!.getString(R.string.label_text_opacity),
                iconId = R.drawable.selector_text_opacity,
                isSelected = false,
                isText = true
            )
        )

        // Six entries, each id used once and each marked as a text action.
        return data
    }
}
