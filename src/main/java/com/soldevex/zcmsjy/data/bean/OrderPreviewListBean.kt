/*
 * Carries the courses shown in an order preview and lets them pass between Android components as
 * Parcels. DataBean writes its course list as a typed list and rebuilds it through
 * CourseBean.CREATOR, so each course goes through CourseBean's own writeToParcel and Parcel
 * constructor.
 */
package com.soldevex.zcmsjy.data.bean

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.ArrayList

class OrderPreviewListBean {

    var event: String = ""
    var describe: String =""
    var data: DataBean = DataBean()

    class DataBean() : Parcelable {
        var courseList: ArrayList<CourseBean> = arrayListOf()

        constructor(parcel: Parcel) : this() {
            // Pairs with writeTypedList below, and each element is built by CourseBean.CREATOR.
            // The !! throws if the call returns null.
            courseList = parcel.createTypedArrayList(CourseBean.CREATOR)!!
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(courseList)
        }

        override fun describeContents(): Int {
            return 0
        }

        // A companion object named CREATOR gives the class the static CREATOR field that
        // Parcelable lookup expects.
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    class CourseBean() : Parcelable {
        var id : Int = -1

        var period : Int = -1

        var currentPrice: BigDecimal? = null
        var originalPricePremium: Double? = null
        var originalPrice: Double? = null
        var currentPricePremium: Double? = null
        var thumbnail: String = ""
        var title: String = ""
        var gradeName: String = ""

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            period = parcel.readInt()
            // writeValue stores the BigDecimal as a Serializable. The as? cast leaves currentPrice
            // null when the value read back is null or not a BigDecimal.
            currentPrice = parcel.readValue(Double::class.java.classLoader) as? BigDecimal
            originalPricePremium = parcel.readValue(Double::class.java.classLoader) as? Double
            originalPrice = parcel.readValue(Double::class.java.classLoader) as? Double
            currentPricePremium = parcel.readValue(Double::class.java.classLoader) as? Double
            // Each !! throws if the stored string is null.
            thumbnail = parcel.readString()!!
            title = parcel.readString()!!
            gradeName = parcel.readString()!!
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order must match the Parcel constructor: two ints, then four nullable values
            // through writeValue, then three strings. Shifting one field misreads every field
            // after it.
            parcel.writeInt(id)
            parcel.writeInt(period)
            parcel.writeValue(currentPrice)
            parcel.writeValue(originalPricePremium)
            parcel.writeValue(originalPrice)
            parcel.writeValue(currentPricePremium)
            parcel.writeString(thumbnail)
            parcel.writeString(title)
            parcel.writeString(gradeName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CourseBean> {
            override fun createFromParcel(parcel: Parcel): CourseBean {
                return CourseBean(parcel)
            }

            override fun newArray(size: Int): Array<CourseBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
