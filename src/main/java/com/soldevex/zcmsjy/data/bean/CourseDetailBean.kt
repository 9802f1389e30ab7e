/*
 * Models a course detail response as plain mutable beans: event and describe strings around a
 * DataBean that carries course fields, teachers and grouped sections. Every property has a default
 * (empty string, -1 id, empty list or null), so a bean built with no arguments has no
 * uninitialised fields. Only SelectionClassifyBean is Parcelable; it writes its scalar fields one
 * by one and hands its whole section list to Java serialization, which is why SelectionBean and
 * the ResourceBean it holds implement Serializable.
 */
package com.soldevex.zcmsjy.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList

class CourseDetailBean {

    var event: String = ""
    var describe: String = ""
    var data: DataBean = DataBean()

    /**
     * Repeats most CourseBean fields next to a nested course, but here the two plain prices are
     * BigDecimal? while CourseBean uses Double?.
     */
    class DataBean {
        var course: CourseBean = CourseBean()
        var id: Int = -1
        var currentPrice: BigDecimal? = null
        var originalPrice: BigDecimal? = null
        var currentPricePremium: Double? = null
        var originalPricePremium: Double? = null
        var thumbnail: String = ""
        var title: String = ""
        var period: Int? = null
        var validityDate: Long? = null
        var expirationDate: Long? = null
        var presentation: String = ""
        var gradeName: String = ""
        var type: Int? = null
        var userCourseId: Int = -1
        var teacherList: ArrayList<TeacherBean> = ArrayList()
        var sectionClassifyList: ArrayList<SelectionClassifyBean> = ArrayList()

        class TeacherBean() {
            var id: Int = -1
            var realname: String = ""
        }

        // The only type here that can travel in a Parcel; TeacherBean and CourseBean cannot.
        class SelectionClassifyBean() : Parcelable {
            var id: Int = -1
            var name: String = ""
            var userCourseId: Int = -1
            var activeTime: String = ""
            var startActiveTime: Long? = null
            var endActiveTime: Long? = null
            var startDate: Long? = null
            var endDate: Long? = null
            var isShow: Int = 0
            var isSelect: Int = 0
            var sectionList: ArrayList<SelectionBean> = ArrayList()

            /**
             * Reads the properties in the order writeToParcel writes them, after the marker.
             */
            constructor(parcel: Parcel) : this() {
                id = parcel.readInt()
                name = parcel.readString() ?: ""
                userCourseId = parcel.readInt()
                activeTime = parcel.readString() ?: ""
                // readValue returns what writeValue wrote, including null, so the four optional
                // times keep null across a round trip; as? also turns any non-Long into null.
                startActiveTime = parcel.readValue(Long::class.java.classLoader) as? Long
                endActiveTime = parcel.readValue(Long::class.java.classLoader) as? Long
                startDate = parcel.readValue(Long::class.java.classLoader) as? Long
                endDate = parcel.readValue(Long::class.java.classLoader) as? Long
                isShow = parcel.readInt()
                isSelect = parcel.readInt()
                // Erasure means only the ArrayList type is checked here, not that its elements are
                // SelectionBean.
                @Suppress("UNCHECKED_CAST")
                sectionList = parcel.readSerializable() as ArrayList<SelectionBean>
            }

            /**
             * 0 declares that the parcel holds no file descriptors.
             */
            override fun describeContents(): Int = 0

            // A presence marker, then the properties; the sections go as one Serializable list.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeInt(userCourseId)
                parcel.writeString(activeTime)
                parcel.writeValue(startActiveTime)
                parcel.writeValue(endActiveTime)
                parcel.writeValue(startDate)
                parcel.writeValue(endDate)
                parcel.writeInt(isShow)
                parcel.writeInt(isSelect)
                // Serializes the list with every SelectionBean and its ResourceBean; any
                // non-Serializable object in that graph makes this throw NotSerializableException.
                parcel.writeSerializable(sectionList)
            }

            /**
             * createFromParcel rebuilds the bean when the marker is non-zero. Because
             * writeToParcel always writes 1, a round trip yields a copy, never null.
             */
            companion object CREATOR : Parcelable.Creator<SelectionClassifyBean?> {
                /**
                 * Consumes the marker before the constructor runs, so the constructor starts at
                 * id; a leading 1 yields a bean, a leading 0 yields null.
                 */
                override fun createFromParcel(parcel: Parcel): SelectionClassifyBean? =
                    if (parcel.readInt() != 0) SelectionClassifyBean(parcel) else null

                override fun newArray(size: Int): Array<SelectionClassifyBean?> = arrayOfNulls(size)
            }

            /**
             * Must stay Serializable, as must every property type, because writeToParcel passes
             * the list through writeSerializable.
             */
            class SelectionBean : Serializable {
                var id: Int = -1
                var expirationDate: Long? = null
                var validityDate: Long? = null
                var title: String = ""
                var resource: ResourceBean = ResourceBean()
                var video: ArrayList<String> = ArrayList()
                var learned: Int = 0
                var isSelect: Int = 0
                var urlId: Int = 0
                var teacherRealname: String = ""
                /**
                 * Unlike the other optional times, this one starts at 0 rather than null.
                 */
                var createTime: Long? = 0
            }

        }
    }

    /**
     * Mirrors DataBean's course fields with Double? prices and reuses DataBean's nested teacher
     * and section types.
     */
    class CourseBean() {
        var id: Int = -1
        var currentPrice: Double? = null
        var originalPrice: Double? = null
        var currentPricePremium: Double? = null
        var originalPricePremium: Double? = null
        var thumbnail: String = ""
        var title: String = ""
        var period: Int? = null
        var validityDate: Long? = null
        var expirationDate: Long? = null
        var presentation: String = ""
        var gradeName: String = ""
        var type: Int? = null
        var userCourseId: Int = -1
        var teacherList: ArrayList<DataBean.TeacherBean> = ArrayList()
        var sectionClassifyList: ArrayList<DataBean.SelectionClassifyBean> = ArrayList()
    }

    /**
     * Serializable because each SelectionBean holds one; its three counts default to -1.
     */
    class ResourceBean() : Serializable {
        var id: String = ""
        var number: String = ""
        var type: String = ""
        var domain: String = ""
        var teacherToken: String = ""
        var assistantToken: String = ""
        var studentToken: String = ""
        var courseTimes: Int = -1
        var courseTime: Int = -1
        var recessTime: Int = -1
        var doc: String = ""
        var ppt: String = ""
        var audio: String = ""
    }

}
