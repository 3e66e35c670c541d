/*
 * Builds a fresh, ordered list of 87 filter entries on every call, and keeps no state between
 * calls. The list opens with one origin entry whose label comes from a localized string resource.
 * Next come 14 entries that pass no isPro argument, then 72 entries that pass isPro = 1. Each
 * non-origin entry pairs a full drawable (img) with a preview drawable (thumb). Its name string
 * repeats the img resource's entry name, and its colorItem is resolved from the same color
 * resource through the activity. The only thing a caller must supply is an Activity whose
 * resources can be read.
 */
package com.telvivo.maker.app.photo.editor.collageart.filter

import android.app.Activity

import androidx.core.content.ContextCompat

import com.telvivo.maker.app.photo.editor.collageart.R

/**
 * A Kotlin object, so a single instance exists. It declares no fields, so calls from different
 * screens never share or overwrite each other's results.
 */
object FilterUtils {
    /**
     * The activity serves only as a Context for getString and ContextCompat.getColor; nothing else
     * is read from it. The result is a mutable ArrayList owned by the caller. Because a new list
     * is built each time, a caller can add, remove or reorder entries without affecting later
     * calls. For example, two calls return two distinct instances, each of size 87.
     */
    fun getFilters(activity: Activity): ArrayList<FilterItem> {
        // Starts empty and grows through 87 add calls. The resulting positions are: origin at
        // index 0, entries without isPro at indices 1 to 14, and isPro = 1 entries at indices 15
        // to 86.
        val filterList = ArrayList<FilterItem>()
        // The origin entry sets only type, isOrigin and name. Its img, thumb, isPro and colorItem
        // fall back to FilterItem's defaults. Its name is looked up through getString, so its text
        // follows the device language, while every other name below is a fixed literal. Because it
        // is added first, it always sits at index 0, so inserting anything before it would shift
        // every later index by one.
        filterList.add(FilterItem(type = -2, isOrigin = true, name = activity.getString(R.string.label_none)))
        // Index 1, the first of 14 entries that omit isPro, so they keep FilterItem's default for
        // it. Every entry follows the same naming pattern: img is R.drawable.filter_X, thumb is
        // R.drawable.prev_filter_X, and name is "filter_X". Keeping these three in step when
        // adding an entry keeps the name identifying the same drawable pair. The color comes from
        // ContextCompat.getColor on pure_black_cp, resolved once per entry, so every non-origin
        // entry carries the same int for a given configuration.
        filterList.add(FilterItem(img = R.drawable.filter_retro_12, thumb = R.drawable.prev_filter_retro_12, name = "filter_retro_12", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Index 2. Across the whole list, retro numbers run from 1 to 21 with each number
        // appearing once: 12 and 18 here, and the other nineteen in the isPro = 1 section starting
        // at index 15.
        filterList.add(FilterItem(img = R.drawable.filter_retro_18, thumb = R.drawable.prev_filter_retro_18, name = "filter_retro_18", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Indices 3 to 5 hold eternal 4, 7 and 10. The remaining eternal numbers up to 12 (1, 2,
        // 3, 5, 6, 8, 9, 11, 12) appear later with isPro = 1, so the family covers 1 to 12 with no
        // repeats.
        filterList.add(FilterItem(img = R.drawable.filter_eternal_4, thumb = R.drawable.prev_filter_eternal_4, name = "filter_eternal_4", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_eternal_7, thumb = R.drawable.prev_filter_eternal_7, name = "filter_eternal_7", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_eternal_10, thumb = R.drawable.prev_filter_eternal_10, name = "filter_eternal_10", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Indices 6 and 7 hold cool 6 and 14. The other thirteen cool numbers up to 15 appear in
        // the isPro = 1 section at indices 43 to 55.
        filterList.add(FilterItem(img = R.drawable.filter_cool_6, thumb = R.drawable.prev_filter_cool_6, name = "filter_cool_6", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_cool_14, thumb = R.drawable.prev_filter_cool_14, name = "filter_cool_14", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Indices 8 and 9 hold classy 4 and 12. The other eleven classy numbers up to 13 appear at
        // indices 56 to 66 with isPro = 1.
        filterList.add(FilterItem(img = R.drawable.filter_classy_4, thumb = R.drawable.prev_filter_classy_4, name = "filter_classy_4", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_classy_12, thumb = R.drawable.prev_filter_classy_12, name = "filter_classy_12", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Indices 10 and 11 hold basic 1 and 5. The other eight basic numbers up to 10 appear at
        // indices 67 to 74 with isPro = 1.
        filterList.add(FilterItem(img = R.drawable.filter_basic_1, thumb = R.drawable.prev_filter_basic_1, name = "filter_basic_1", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_basic_5, thumb = R.drawable.prev_filter_basic_5, name = "filter_basic_5", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_achromic_2, thumb = R.drawable.prev_filter_achromic_2, name = "filter_achromic_2", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        filterList.add(FilterItem(img = R.drawable.filter_achromic_6, thumb = R.drawable.prev_filter_achromic_6, name = "filter_achromic_6", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Together, indices 1 to 14 give each of the six families (retro, eternal, cool, classy,
        // basic, achromic) at least two entries ahead of the isPro = 1 section, in that family
        // order.
        filterList.add(FilterItem(img = R.drawable.filter_achromic_10, thumb = R.drawable.prev_filter_achromic_10, name = "filter_achromic_10", colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)))
        // Index 15, the first entry passing isPro = 1. From here to the end, every entry sets
        // isPro = 1, and the families repeat the same order as the group above: retro, eternal,
        // cool, classy, basic, achromic. Named arguments are used, so argument order inside the
        // call has no effect. The omitted type and isOrigin keep their defaults, unlike the origin
        // entry at index 0.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_1,
                thumb = R.drawable.prev_filter_retro_1,
                name = "filter_retro_1",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 16. Within each family, entries run in ascending number order, so the list index
        // can be derived from the family's starting index plus the count of earlier numbers in
        // this section. For example, retro 2 is 15 + 1 = 16.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_2,
                thumb = R.drawable.prev_filter_retro_2,
                name = "filter_retro_2",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_3,
                thumb = R.drawable.prev_filter_retro_3,
                name = "filter_retro_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_4,
                thumb = R.drawable.prev_filter_retro_4,
                name = "filter_retro_4",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_5,
                thumb = R.drawable.prev_filter_retro_5,
                name = "filter_retro_5",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_6,
                thumb = R.drawable.prev_filter_retro_6,
                name = "filter_retro_6",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_7,
                thumb = R.drawable.prev_filter_retro_7,
                name = "filter_retro_7",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_8,
                thumb = R.drawable.prev_filter_retro_8,
                name = "filter_retro_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 23, worked out as 15 plus the 8 earlier retro entries in this section (1 through
        // 8).
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_9,
                thumb = R.drawable.prev_filter_retro_9,
                name = "filter_retro_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_10,
                thumb = R.drawable.prev_filter_retro_10,
                name = "filter_retro_10",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_11,
                thumb = R.drawable.prev_filter_retro_11,
                name = "filter_retro_11",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 26. Retro 12 is skipped here because it already sits at index 1, so retro 13
        // directly follows retro 11 at index 25.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_13,
                thumb = R.drawable.prev_filter_retro_13,
                name = "filter_retro_13",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_14,
                thumb = R.drawable.prev_filter_retro_14,
                name = "filter_retro_14",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_15,
                thumb = R.drawable.prev_filter_retro_15,
                name = "filter_retro_15",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_16,
                thumb = R.drawable.prev_filter_retro_16,
                name = "filter_retro_16",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_17,
                thumb = R.drawable.prev_filter_retro_17,
                name = "filter_retro_17",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 31. Retro 18 is skipped here because it is at index 2, so the numbering jumps from
        // 17 to 19.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_19,
                thumb = R.drawable.prev_filter_retro_19,
                name = "filter_retro_19",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_20,
                thumb = R.drawable.prev_filter_retro_20,
                name = "filter_retro_20",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 33, the last retro entry. The retro block in this section spans 19 entries,
        // indices 15 to 33.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_retro_21,
                thumb = R.drawable.prev_filter_retro_21,
                name = "filter_retro_21",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 34 starts the eternal block of 9 entries, which runs to index 42. Eternal 4, 7 and
        // 10 are left out of this block because they are at indices 3 to 5.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_1,
                thumb = R.drawable.prev_filter_eternal_1,
                name = "filter_eternal_1",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_2,
                thumb = R.drawable.prev_filter_eternal_2,
                name = "filter_eternal_2",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_3,
                thumb = R.drawable.prev_filter_eternal_3,
                name = "filter_eternal_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 37. Eternal 4 is skipped because it is at index 3, so 5 directly follows 3.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_5,
                thumb = R.drawable.prev_filter_eternal_5,
                name = "filter_eternal_5",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_6,
                thumb = R.drawable.prev_filter_eternal_6,
                name = "filter_eternal_6",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 39. Eternal 7 is skipped because it is at index 4.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_8,
                thumb = R.drawable.prev_filter_eternal_8,
                name = "filter_eternal_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_9,
                thumb = R.drawable.prev_filter_eternal_9,
                name = "filter_eternal_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 41. Eternal 10 is skipped because it is at index 5, and eternal 12 on the next
        // entry closes the block at index 42.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_11,
                thumb = R.drawable.prev_filter_eternal_11,
                name = "filter_eternal_11",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_eternal_12,
                thumb = R.drawable.prev_filter_eternal_12,
                name = "filter_eternal_12",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 43 starts the cool block of 13 entries, which runs to index 55. Cool 6 and 14 are
        // left out because they are at indices 6 and 7.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_1,
                thumb = R.drawable.prev_filter_cool_1,
                name = "filter_cool_1",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_2,
                thumb = R.drawable.prev_filter_cool_2,
                name = "filter_cool_2",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_3,
                thumb = R.drawable.prev_filter_cool_3,
                name = "filter_cool_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_4,
                thumb = R.drawable.prev_filter_cool_4,
                name = "filter_cool_4",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_5,
                thumb = R.drawable.prev_filter_cool_5,
                name = "filter_cool_5",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 48. Cool 6 is skipped because it is at index 6, so 7 directly follows 5 at index
        // 47.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_7,
                thumb = R.drawable.prev_filter_cool_7,
                name = "filter_cool_7",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_8,
                thumb = R.drawable.prev_filter_cool_8,
                name = "filter_cool_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_9,
                thumb = R.drawable.prev_filter_cool_9,
                name = "filter_cool_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_10,
                thumb = R.drawable.prev_filter_cool_10,
                name = "filter_cool_10",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_11,
                thumb = R.drawable.prev_filter_cool_11,
                name = "filter_cool_11",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_12,
                thumb = R.drawable.prev_filter_cool_12,
                name = "filter_cool_12",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_13,
                thumb = R.drawable.prev_filter_cool_13,
                name = "filter_cool_13",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 55, the last cool entry. Cool 14 is skipped because it is at index 7, so 15
        // follows 13 at index 54.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_cool_15,
                thumb = R.drawable.prev_filter_cool_15,
                name = "filter_cool_15",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 56 starts the classy block of 11 entries, which runs to index 66. Classy 4 and 12
        // are left out because they are at indices 8 and 9.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_1,
                thumb = R.drawable.prev_filter_classy_1,
                name = "filter_classy_1",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_2,
                thumb = R.drawable.prev_filter_classy_2,
                name = "filter_classy_2",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_3,
                thumb = R.drawable.prev_filter_classy_3,
                name = "filter_classy_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 59. Classy 4 is skipped because it is at index 8, so 5 directly follows 3.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_5,
                thumb = R.drawable.prev_filter_classy_5,
                name = "filter_classy_5",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_6,
                thumb = R.drawable.prev_filter_classy_6,
                name = "filter_classy_6",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_7,
                thumb = R.drawable.prev_filter_classy_7,
                name = "filter_classy_7",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_8,
                thumb = R.drawable.prev_filter_classy_8,
                name = "filter_classy_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_9,
                thumb = R.drawable.prev_filter_classy_9,
                name = "filter_classy_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_10,
                thumb = R.drawable.prev_filter_classy_10,
                name = "filter_classy_10",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_11,
                thumb = R.drawable.prev_filter_classy_11,
                name = "filter_classy_11",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 66, the last classy entry. Classy 12 is skipped because it is at index 9.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_classy_13,
                thumb = R.drawable.prev_filter_classy_13,
                name = "filter_classy_13",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 67 starts the basic block of 8 entries, which runs to index 74. It begins at basic
        // 2 because basic 1 is at index 10.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_2,
                thumb = R.drawable.prev_filter_basic_2,
                name = "filter_basic_2",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_3,
                thumb = R.drawable.prev_filter_basic_3,
                name = "filter_basic_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_4,
                thumb = R.drawable.prev_filter_basic_4,
                name = "filter_basic_4",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 70. Basic 5 is skipped because it is at index 11, so 6 directly follows 4.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_6,
                thumb = R.drawable.prev_filter_basic_6,
                name = "filter_basic_6",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_7,
                thumb = R.drawable.prev_filter_basic_7,
                name = "filter_basic_7",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_8,
                thumb = R.drawable.prev_filter_basic_8,
                name = "filter_basic_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_9,
                thumb = R.drawable.prev_filter_basic_9,
                name = "filter_basic_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 74, the last basic entry. The basic family spans 1 to 10 across the whole list:
        // two entries without isPro and eight with it.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_basic_10,
                thumb = R.drawable.prev_filter_basic_10,
                name = "filter_basic_10",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 75 starts the achromic block of 12 entries, which runs to index 86. Achromic 2, 6
        // and 10 are left out because they are at indices 12 to 14.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_1,
                thumb = R.drawable.prev_filter_achromic_1,
                name = "filter_achromic_1",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_3,
                thumb = R.drawable.prev_filter_achromic_3,
                name = "filter_achromic_3",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_4,
                thumb = R.drawable.prev_filter_achromic_4,
                name = "filter_achromic_4",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_5,
                thumb = R.drawable.prev_filter_achromic_5,
                name = "filter_achromic_5",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 79. Achromic 6 is skipped because it is at index 13, so 7 directly follows 5.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_7,
                thumb = R.drawable.prev_filter_achromic_7,
                name = "filter_achromic_7",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_8,
                thumb = R.drawable.prev_filter_achromic_8,
                name = "filter_achromic_8",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_9,
                thumb = R.drawable.prev_filter_achromic_9,
                name = "filter_achromic_9",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 82. Achromic 10 is skipped because it is at index 14, so 11 directly follows 9.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_11,
                thumb = R.drawable.prev_filter_achromic_11,
                name = "filter_achromic_11",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_12,
                thumb = R.drawable.prev_filter_achromic_12,
                name = "filter_achromic_12",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_13,
                thumb = R.drawable.prev_filter_achromic_13,
                name = "filter_achromic_13",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_14,
                thumb = R.drawable.prev_filter_achromic_14,
                name = "filter_achromic_14",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Index 86, the final entry. Counting by section gives 1 origin, 14 without isPro and 72
        // with isPro = 1, for 87 entries. Appending a new entry here gives it index 87 and leaves
        // every earlier index unchanged.
        filterList.add(
            FilterItem(
                img = R.drawable.filter_achromic_15,
                thumb = R.drawable.prev_filter_achromic_15,
                name = "filter_achromic_15",
                isPro = 1,
                colorItem = ContextCompat.getColor(activity, R.color.pure_black_cp)
            )
        )
        // Returns the list in insertion order, with no sorting, filtering or deduplication.
        // Whatever order the add calls above use is exactly the order the caller sees.
        return filterList
    }

}
