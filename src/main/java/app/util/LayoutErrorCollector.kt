/*
 * Collects exceptions into a capped list while counting every one reported, and can also be
 * configured from a styled XML attribute set. The XML constructor reads two resource-id attributes
 * into limit and count and, when the second names a layout resource, inflates that layout and
 * copies it into a BillingFragment held in path. addError raises count on every call but stores an
 * exception only while the list is below limit, wrapping it in a FileSystemException that names
 * path when path is set.
 */
package app.util

import android.content.Context
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_barcode.c9_2
import java.nio.file.FileSystemException
import java.nio.file.Path
import layout.BillingFragment

class LayoutErrorCollector {
    // Holds either the layout state built from XML or the Path used to wrap collected errors.
    @JvmField
    var path: Any? = null
    @JvmField
    var count: Int = 0
    @JvmField
    var limit: Int = 0
    @JvmField
    var errors: Any = ArrayList<Any?>()

    /**
     * Starts count at -1 so it stays -1 when attribute index 1 is absent; attribute index 0
     * supplies limit, and index 1 supplies count, inflated only when it names a layout resource.
     */
    public constructor(context: Context, parser: XmlResourceParser) {
        count = -1
        val obtainStyledAttributes: TypedArray =
            context.obtainStyledAttributes(Xml.asAttributeSet(parser), c9_2.h)
        val indexCount: Int = obtainStyledAttributes.getIndexCount()
        for (i in 0 until indexCount) {
            val index: Int = obtainStyledAttributes.getIndex(i)
            if (index == 0) {
                this.limit = obtainStyledAttributes.getResourceId(index, this.limit)
            } else if (index == 1) {
                this.count = obtainStyledAttributes.getResourceId(index, this.count)
                val resourceTypeName: String? =
                    context.getResources().getResourceTypeName(this.count)
                context.getResources().getResourceName(this.count)
                if ("layout" == resourceTypeName) {
                    val constraints = BillingFragment()
                    this.path = constraints
                    constraints.copyFrom(
                        LayoutInflater.from(context).inflate(
                            this.count,
                            null
                        ) as ConstraintLayout
                    )
                }
            }
        }
        // The TypedArray must be recycled after the loop, once every attribute has been read.
        obtainStyledAttributes.recycle()
    }

    /**
     * Caps the list at 64 entries; count starts at 0 here.
     */
    public constructor(variant: Int) {
        this.limit = 64
        errors = ArrayList<Any?>()

    }

    @Suppress("UNCHECKED_CAST")
    public fun addError(exception: Exception) {
        // Counts every call, including dropped ones: with limit 64 and 70 calls after the Int
        // constructor, count ends at 70 while errors holds 64.
        count += 1
        if ((this.errors as MutableList<Any?>).size < this.limit) {
            var error: Exception = exception
            if ((this.path as Path?) != null) {
                // The cause is kept, so the original exception stays reachable from the wrapper.
                error =
                    FileSystemException((this.path as Path?).toString()).initCause(exception) as FileSystemException
            }
            (errors as MutableList<Any?>).add(error)


        }
    }
}
