/*
 * Bundles many unrelated callback, visitor and helper interfaces into one class whose behaviour
 * depends on an integer kind fixed at construction and an untyped target object. Most methods cast
 * target to the type they need and forward the call, so a method invoked on an instance built with
 * a different target fails with ClassCastException. Some methods, such as onMenuItemSelected,
 * onMenuModeChange and toString, also branch on kind. The remaining methods keep mutable state in
 * target itself: a LinkedHashMap of tokens, a sorted list, a Stack of ropes, or a HashSet.
 */
package app.adapter2

import Sc.G_2
import Sc.X_2
import Sc.d0_2
import Sc.g0_2
import Sc.h0_2
import Sc.i0_2
import Sc.k0_2
import Sc.t0_2
import Sc.y0_2
import Z.O_2
import Z.V0_2
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewOverlay
import android.view.animation.Animation
import androidx.appcompat.widget.ActionMenuView
import androidx.work.impl.model.WorkSpec
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Stack
import app.adapter2.D_2
import app.adapter2.k_2
import o.h1_2
import api.internal.Z_2
import td.L_2
import u7.Y_2
import w5.j0_2

/**
 * Holds no state of its own beyond kind and target, so each instance serves only the interfaces
 * whose casts match the target it was given.
 */
class DelegatingAdapter: 
        Z.d_2,
        n.w_2,
        n.i_2,
        o.U_2,
        r6.Q_2,
        r6.h_2,
        a0.x_2,
        q1.y_2,
        r6.d_2,
        r6.e_2,
        r6.y_2,
        s5.l_2,
        D7.b_2,
        u7.q_2,
        O_2,
        Y_2,
        Sc.q_2<Any, Any?>,
        t8.a_2 {

    /**
     * Chooses the branch in the kind-switching methods and, in the first constructor, the backing
     * collection.
     */
    val kind:Int
    /**
     * Either a collection owned by this instance or an external object that calls are forwarded
     * to; it is reassigned lazily by insertSorted and addAll.
     */
    var target:Any? = null


    // The backing store depends on the kind of delegate
    constructor(kind:Int) {
        this.kind = kind
        // 25 gives the HashSet that setRequired casts to, 15 the Stack used by pushRope, 22 leaves
        // room for the lazily created list, and every other kind gets the map used by contains,
        // tokenFor and remove.
        when(kind) {
            22 -> target = null
            25 -> target = HashSet<Any>()
            15 -> target = Stack<Any>()
            else -> target = LinkedHashMap<Any,Any>()
        } 
        
    }


    /**
     * Leaves target null, so any method that casts it to a non-null type throws until target is
     * assigned.
     */
    constructor(kind:Int, noop:Boolean) {
        this.kind = kind
    }

    constructor(target:Any?, kind:Int) {
        this.kind = kind
        this.target = target
    }


    constructor(view: View) {
        this.kind = 18
        
        
        // Keeps only the overlay, which is what add and remove(Drawable) cast target to.
        this.target = view.overlay
    }


    private fun ignoreMenu(menu: k_2) {}

    private fun ignoreMenuChange(menu: k_2) {}

    override fun contains(id: y1.k_2): Boolean = (this.target as LinkedHashMap<*, *>).containsKey(id)

    override fun tokenFor(id: y1.k_2): q1.v_2 {
        val target = target as LinkedHashMap<y1.k_2, q1.v_2>
        // Creates and stores a q1.v_2 only on the first request for an id, so repeated calls
        // return the same instance.
        return target.getOrPut(id) { q1.v_2(id) }
    }

    override fun add(value: Drawable?) {
        (this.target as ViewOverlay).add(value)
    }

    override fun remove(value: Drawable?) {
        (this.target as ViewOverlay).remove(value)
    }

    override fun remove(workSpecId: String): List<q1.v_2> {
        val hash = this.target as LinkedHashMap<y1.k_2, q1.v_2>
        // filterKeys builds a separate map, so the loop below can remove entries from hash without
        // disturbing its own iteration, and the returned list keeps insertion order.
        val remaining =  hash.filterKeys { it.a == workSpecId }
        
        for(i in remaining.keys)
            hash.remove(i)
        
        return remaining.values.toList()
    }

    override fun remove(id: y1.k_2): q1.v_2? {
        val target = target as LinkedHashMap<y1.k_2, q1.v_2>
        return target.remove(id)
    }

    override fun encode(o: Any?): String {
        val sw = StringWriter()
        // Any IOException is dropped, and whatever was written to the StringWriter up to that
        // point is returned.
        try { encode(o, sw) }
        catch (e: IOException) {}
        return sw.toString()
    }

    override fun encode(o: Any?, writer: Writer?) {
        val config = this.target as v8.d_2
        // Builds a fresh encoder on each call from the four stored config fields, so no encoder
        // state carries over between calls.
        val e = v8.e_2(writer, config.a, config.b, config.c, config.d)
        e.b(o, false)
        e.c()
        // Flushes after e.c() so that buffered output reaches the caller's writer before the
        // method returns.
        e.c.flush()
    }
    override fun convert(input: n6.x_2?): Any {
        val target = target as n6.w_2
        // Mutates and returns the shared target object rather than a new instance.
        target.a = input
        return target
    }

    override fun d(context: Context?): Animation? = target as Animation?

    fun renderAccessor(st: g0_2?, builder: StringBuilder, arg: String) {

      val target = target as ud.n_2
      // PRETTY renders through m, then appends for example "getter for ", then the owning
      // property; DEBUG renders the accessor as a plain function; NONE appends nothing.
      when(target.a_7.propertyAccessorRenderingPolicy) {
        ud.x_2.PRETTY -> {
          target.m(st!!, builder)
          builder.append("$arg for ")
          target.renderProperty(st!!.correspondingProperty, builder)
        }
        ud.x_2.DEBUG -> target.renderFunction(st!!, builder)
        ud.x_2.NONE   -> { }
      }
    }

    override fun visitFunctionDescriptor(d: G_2, data: Any?): Any {
      // Every visitor expects data to be the StringBuilder being filled, and returns Unit because
      // output goes only into that builder.
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderFunction(d, builder)
      return Unit
    }
    override fun visitModuleDeclaration(d: Sc.Q_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.q(d, builder, true)
      return Unit
    }

    override fun visitClassDescriptor(d: Sc.g_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderClass(d, builder)
      return Unit
    }
    override fun visitConstructorDescriptor(c: Sc.n_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderConstructor(c, builder)
      return Unit
    }
    override fun visitTypeParameterDescriptor(d: Sc.u0_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.z(d, builder, true)
      return Unit
    }
    override fun visitPropertyDescriptor(d: h0_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderProperty(d, builder)
      return Unit
    }
    override fun visitPackageFragmentDescriptor(d: X_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderPackageFragment(d, builder)
      return Unit
    }
    override fun visitPackageViewDescriptor(d: d0_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderPackageView(d, builder)
      return Unit
    }
    override fun visitPropertySetterDescriptor(d: Sc.j0_2, data: Any?): Any {
      val builder = data as StringBuilder
      renderAccessor(d, builder, "setter")
      return Unit
    }
    override fun visitPropertyGetterDescriptor(d: i0_2, data: Any?): Any {
      val builder = data as StringBuilder
      renderAccessor(d, builder, "getter")
      return Unit
    }
    override fun visitReceiverParameterDescriptor(d: k0_2, data: Any?): Any {
      val builder = data as StringBuilder
      // Appends only the name, without any call on the target.
      builder.append(d.name)
      return Unit
    }
    override fun visitTypeAliasDescriptor(d: t0_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.renderTypeAlias(d, builder)
      return Unit
    }
    override fun visitValueParameterDescriptor(d: y0_2, data: Any?): Any {
      val builder = data as StringBuilder
      val target = target as ud.n_2
      target.D(d, true, builder, true)
      return Unit
    }
  
    override fun perform(view: View, info: a0.p_2?): Boolean {
      val target = target as p0.d_2
      // Closes the drawer only when it is open and its lock mode is not 2; returning true marks
      // the action as handled.
      if (target.isDrawerOpen(view) && target.getDrawerLockMode(view) != 2) {
        target.closeDrawer(view, true)
        return true
      }
      
      return false
    }

    override fun onSignOutComplete() {
        val target = target as o6.g0_2
        // The work is posted to target.m.n rather than run directly inside this callback.
        target.m.n.post(G0.f_2(this, 28))
    }

    override fun a(f2: Int) {

    }

    override fun b(f2: Int, f: Float) {

    }

    override fun c(f2: Int) {

    }

    override fun remove(t: WorkSpec): q1.v_2? {
        // Both WorkSpec overloads pass this to static helpers on q1.w_2.
        return q1.w_2.a(this, t)
    }

    override fun tokenFor(t: WorkSpec): q1.v_2 {
        return q1.w_2.b(this, t)
    }

    
    override fun onConnected(bundle: Bundle?) {
        val target = target as o6.f_2
        target.onConnected(bundle)
    }

    override fun onConnectionFailed(result: m6.b_2) {
        val target = target as o6.q_2
        target.onConnectionFailed(result)
    }

    override fun onConnectionSuspended(cause: Int) {
        val target = target as o6.f_2
        target.onConnectionSuspended(cause)
    }

    override fun isConnected(): Boolean {
        val target = target as Z_2
        return target.isConnected()
    }

    
    override fun onMenuItemSelected(menu: k_2, item: MenuItem): Boolean {
        when(kind) {
            // If the tapped item matches the selected id and a reselection handler is set, that
            // handler is called and the event counts as handled.
            23 -> {
                val target = target as x7.l_2
                val selectedItem = target.f
                return if (selectedItem != null && item.itemId == target.getSelectedItemId()) {
                    selectedItem.onNavigationItemReselected(item)
                    true
                } else {
                    val listener = target.e
                    listener != null && !listener.onNavigationItemSelected(item)
                }
            }
            2 -> {
                val target = target as ActionMenuView
                val callback = target.A
                // Returns false when the ActionMenuView has no callback in A.
                return callback != null && (callback as h1_2).onMenuItemClick(item)
            }
            
            else -> {
                val target = target as x7.p_2
                val listener = target.j
                // Returns false when no listener is set, otherwise the listener's result.
                return listener != null && listener.onNavigationItemSelected(item)
            }
        }
        
    }


    override fun onMenuModeChange(menu: k_2) {
        when(kind) {
            // Only kind 2 forwards mode changes; all other kinds ignore them.
            2 -> {
                val target = target as ActionMenuView
                target.v?.onMenuModeChange(menu)
            }
            else -> {}
        }
        
    }
    override fun onActionProviderVisibilityChanged(isVisible: Boolean) {
        val target = target as n.n_2
        val menu = target.n
        // Sets menu.h before onItemsChanged(true), so the flag is already in place when the menu
        // reacts to the change.
        menu.h = true
        menu.onItemsChanged(true)
    }
   
    override fun isCompatPaddingEnabled() : Boolean {
        val target = target as FloatingActionButton
        return target.k
    }

    override fun getRadius(): Float {
        val target = target as FloatingActionButton
        // Half the size dimension, for example 56 gives a radius of 28.0.
        return (target.sizeDimension / 2f)
    }

    override fun onCheckedChanged(item: Any, isChecked: Boolean) {
        val c = item as u7.r_2
        val adapter = target as u7.b_2
        // Checking calls adapter.a(c) and unchecking calls adapter.c(c, adapter.e); adapter.b()
        // runs only when that call returns true.
        val shouldCallListener = if (isChecked) {
            adapter.a(c)
        } else {
            adapter.c(c, adapter.e)
        }

        if (shouldCallListener) {
            adapter.b()
        }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        if (background != null) FloatingActionButton.a(this.target as FloatingActionButton, background)
    }

    override fun setShadowPadding(shadowPaddingLeft: Int, shadowPaddingTop: Int, shadowPaddingRight: Int, shadowPaddingBottom: Int) {
        val target = target as FloatingActionButton
        // Stores the raw shadow padding in l before the view padding is enlarged.
        target.l.set(shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight, shadowPaddingBottom)
        
        // Adds target.i to each side, for example a shadow of 4 with i equal to 8 gives a padding
        // of 12.
        target.setPadding(shadowPaddingLeft + target.i,
                shadowPaddingTop + target.i,
                shadowPaddingRight + target.i,
                shadowPaddingBottom + target.i)
    }

    override fun onCloseMenu(menu: k_2, allMenusAreClosing: Boolean) {
        val target = target as androidx.appcompat.widget.a_2
        // Closes the whole menu tree from its root before the callback hears about it.
        if (menu is D_2) { menu.getRootMenu().close(false) }
        target.e?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun onOpenSubMenu(subMenu: k_2): Boolean {
        val target = target as androidx.appcompat.widget.a_2
        // Returns false without side effects when the submenu is target.c.
        if (subMenu === target.c) return false
        // Stores the submenu's C.a in target.y before forwarding, and returns false when no
        // callback is set.
        target.y = (subMenu as D_2).C.a
        return target.e?.onOpenSubMenu(subMenu) ?: false
    }

    override fun onApplyWindowInsets(v: View?, insets: V0_2): V0_2 {
      val target = target as u7.L_2
        // Creates the Rect lazily and reuses it on later insets.
        if (target.b == null) {
            target.b = Rect()
        }
        
        target.b.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        target.a(insets)
        // Drawing stays off when there are no system window insets or when target.a is null.
        target.setWillNotDraw(!insets.hasSystemWindowInsets() || target.a == null)
        Z.u0_2.OVER_SCROLL_ALWAYS
        target.postInvalidateOnAnimation()
        
        return insets.a.c()
    }

    override fun toString(): String {
        return when(kind) {
            // Kind 21 renders the tag text from m() and the id c, and returns an empty string when
            // target is null.
            21 -> if (target != null) "<${(target as j0_2).m()} id=\"${(target as j0_2).c}\">" else ""
            22 -> {
                if (this.target == null) {
                    ""
                } else {
                    val builder = StringBuilder()
                    // Writes each list element on its own line, including a trailing newline after
                    // the last one.
                    for (l in this.target as ArrayList<w5.l_2>) {
                        builder.append(l.toString())
                        builder.append('\n')
                    }
                    builder.toString()
                }
            }
            
            else -> super.toString()
        }
        
    }

    fun insertSorted(l: w5.l_2?) {
        // Creates the list on first use, so a kind-22 instance can start with a null target.
        if(target == null) target = ArrayList<w5.l_2?>()
        val target = target as ArrayList<w5.l_2?>
        for (i in target.indices) {
            // Inserts before the first element whose a.b is strictly greater, so equal keys keep
            // arrival order; with keys 1, 3, 5, a new 3 lands just before 5.
            if (target[i]!!.a.b > l!!.a.b) {
                target.add(i, l)
                return
            }
        }

        target.add(l)
    }
    fun addAll(ret: DelegatingAdapter) {
        
        // Does nothing when the other instance has no list.
        val list = ret.target as ArrayList<w5.l_2?>?
        if(list==null) return;

        if(this.target==null) this.target = ArrayList<w5.l_2?>(list.size)

        // Merges one element at a time through insertSorted, so the combined list stays ordered by
        // a.b.
        for(l in list) insertSorted(l)
    }

    // Pushes a leaf onto the balancing stack, merging it with smaller pieces below it
    fun pushRope(r: td.f_2) {
        if (r.d()) {
            val length = r.size()
            val binarySearch = Arrays.binarySearch(L_2.g, length)
            // A miss returns -(insertionPoint) - 1; with insertion point 3 this gives -4 and i =
            // 2, the index of the largest table entry not above length.
            val i = if (binarySearch < 0) -(binarySearch + 1) - 1 else binarySearch
            val i2 = L_2.g[i + 1]

            val target = this.target as Stack<td.f_2>
            // Pushes without merging when the stack is empty or the top piece already reaches the
            // next table entry i2.
            if (target.isEmpty() || target.peek().size() >= i2) {
                target.push(r)
                return
            }

            val i3 = L_2.g[i]
            var pop = target.pop()
            // Merges popped pieces right to left, so the left-to-right order of the content is
            // kept.
            while (!target.isEmpty() && target.peek().size() < i3) {
                pop = L_2(target.pop(), pop)
            }
            var l2 = L_2(pop, r)
            while (!target.isEmpty()) {
                val binarySearch2 = Arrays.binarySearch(L_2.g, l2.a)
                // Keeps merging while the stack top is smaller than the table entry that follows
                // the combined length l2.a.
                if (target.peek().size() >= L_2.g[(if (binarySearch2 < 0) -(binarySearch2 + 1) - 1 else binarySearch2) + 1]) {
                    break
                }
                l2 = L_2(target.pop(), l2)
            }
            target.push(l2)

        } else if (r is L_2) {
            // Visits the left child before the right one so that pieces are pushed in content
            // order.
            pushRope(r.b)
            pushRope(r.c)
        } else {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found ${r.javaClass}")
        }
    }

    fun setRequired(bypassSdk: z4.D_2, required: Boolean) :Boolean
        = if (required) {
            // Adding succeeds only on SDK levels at or above the requirement; for a requirement of
            // 29 on SDK 28 it logs a warning and returns false.
            if (Build.VERSION.SDK_INT >= bypassSdk.minRequiredSdkVersion) {
                (this.target as HashSet<z4.D_2>).add(bypassSdk)
            } else {
                M4.e_2.warning(String.format("%s is not supported pre SDK %d", bypassSdk.name, bypassSdk.minRequiredSdkVersion))
                false
            }
        } else {
            (this.target as HashSet<z4.D_2>).remove(bypassSdk)
        }
    

}
