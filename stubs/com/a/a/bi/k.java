// Stand-in for the phone runtime's screen class: a plain host stub; no member of it is called.
package com.a.a.bi;

public abstract class k {
}
