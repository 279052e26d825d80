/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.bradelin.edu.zhibo;

public class FindCardViewHolder{
}
