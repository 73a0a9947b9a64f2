package app.bill3

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row for a multi-type list adapter; getItemType tells the adapter which layout to bind.
 */
class BillItem : MultiItemEntity{

    private var title: String?=null
    private var subtitle: String?=null
    private var content: String?=null
    private var remark: String?=null
    private var label: String?=null
    private var code: String?=null
    private var value: String?=null
    /**
     * Nullable, and getItemType only singles out the value 1.
     */
    private var type: Int?=null
    private var extra: String?=null


    fun getSubtitle():String?{
        return subtitle
    }
    fun getValue():String?{
        return  value
    }
    fun getCode():String?{
        return code
    }
    fun getExtra():String?{
        return  extra
    }

    fun getType():Int?{
        return  type
    }

    fun getLabel():String?{
        return  label
    }

    fun getTitle():String?{
        return  title
    }
    fun getRemark():String?{
        return  remark
    }

    fun getContent():String?{
        return  content
    }

    // type 1 uses layout 0, anything else (including unset) uses layout 1
    override fun getItemType(): Int {
       // The returned numbers must match the view types the adapter registers layouts for.
       var type = getType()
        if (type!=null&& 1 ==type){
            return  0
        }else{
            return  1
        }
    }

    fun setSubtitle (subtitle :String?){
        this.subtitle = subtitle
    }

    fun setValue (value :String?){
        this.value = value
    }

    fun setCode (code :String?){
        this.code = code
    }

    fun setExtra (extra :String?){
        this.extra = extra
    }

    fun setType (type :Int?){
        this.type = type
    }

    fun setLabel (label :String?){
        this.label = label
    }

    fun setTitle (title :String?){
        this.title = title
    }

    fun setRemark (remark :String?){
        this.remark = remark
    }

    fun setContent (content :String?){
        this.content = content
    }

}
