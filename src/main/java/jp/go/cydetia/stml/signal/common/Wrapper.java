/*
 * Holds one value of type E that can be read and replaced. The empty constructor leaves it null.
 */
package jp.go.cydetia.stml.signal.common;

/**
 * ラッパー用テンプレートクラス.
 *
 * @param <E> 保持するデータの型
 */
public class Wrapper<E> {
	private E m_Data;
	public Wrapper() {}
	public Wrapper(E data) {
		m_Data = data;
	}
	
	public E getData() {
		return m_Data;
	}
	
	public void setData(E data) {
		m_Data = data;
	}
}
