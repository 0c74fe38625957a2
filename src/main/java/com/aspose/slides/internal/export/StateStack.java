package com.aspose.slides.internal.export;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.System.Int32Helper;

		/// 
		/// An int value whose states can be saved and restored. 
		/// 
		public class StateStack
		{
		    /// 
		    /// Gets the value. 
		    /// 
		    /// The value of the StateStack. 
			
			public final int getValue()
			{
				return value;
			}
			
			private int value;
		    /// 
		    /// Sets the value. 
		    /// 
		    /// The value. 
			
			public final void setValue(int value)
			{
				this.value = value;
			}
			
			private Stack<Integer> save_values;
			
			public StateStack()
			{
				// The default starting value is 0.
				this(0);
			}
			
			public StateStack(int value)
			{
				setValue(value);
				save_values = new Stack<Integer>();
			}
		    /// 
		    /// Saves the current value. 
		    /// 
			
			public final void save()
			{
				// Saving leaves the current value unchanged.
				save_values.push(getValue());
			}
		    /// 
		    /// Restores the last saved value. 
		    /// 
			
			public final void restore()
			{
				// Each restore must pair with an earlier save, and values come back in last-saved,
				// first-restored order.
				setValue(save_values.pop());
			}
		    /// 
		    /// Converts the value of this instance to its equivalent string representation. 
		    /// 
			
			@Override
			public String toString()
			{
				return Int32Helper.toString(getValue());
			}
		    /// 
		    /// Returns a copy of the saved values that have not been restored. 
		    /// 
			
			public final int[] toArray()
			{
				// The array holds only the saved values; the current value is not included.
				int[] a = new int[save_values.size()];
				save_values.copyTo(com.aspose.slides.ms.System.SystemArray2.wrap(a), 0);
				return a;
			}
		}
