/*
 * Allocation and clearing helpers for the float, double, char, short and int vectors and matrices
 * used by the filter code. Create methods return new arrays, which Java already fills with zeros,
 * while Zero methods reset buffers that are reused.
 */
package jp.go.cydetia.stml.signal.fevq.gmmwiener;

import java.lang.reflect.Array;

public class MemUtil {

	public static float[] CreateVector(int len) {
		return new float[ len ];
	}

	public static double[] CreateDVector(int len) {
		return new double[ len ];
	}

	public static char[] CreateCVector(int len) {
		return new char[ len ];
	}

	public static short[] CreateSVector(int len) {
		return new short[ len ];
	}

	public static int[] CreateIVector(int len) {
		return new int[ len ];
	}

	public static float[][] CreateMatrix(int row, int col) {
		// Array.newInstance with two dimensions builds a rectangular array of row arrays with col
		// elements each; the cast matches the element class passed in.
		int[] dim = { row, col };
		return (float [][])Array.newInstance( float.class, dim );
	}

	public static double[][] CreateDMatrix(int row, int col) {
		int[] dim = { row, col };
		return (double[][])Array.newInstance( double.class, dim );
	}

	public static char[][] CreateCMatrix(int row, int col) {
		int[] dim = { row, col };
		return (char[][])Array.newInstance( char.class, dim );
	}

	public static short[][] CreateSMatrix(int row, int col) {
		int[] dim = { row, col };
		return (short[][])Array.newInstance( short.class, dim );
	}

	public static int[][] CreateIMatrix(int row, int col) {
		int[] dim = { row, col };
		return (int[][])Array.newInstance( int.class, dim );
	}

	/**
	 * Clears only the first len elements; a len larger than the array throws
	 * ArrayIndexOutOfBoundsException after clearing the elements before it.
	 */
	public static void ZeroVector(float [] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[ i ] = 0.0f;
		}
	}

	public static void ZeroDVector(double [] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[ i ] = 0.0;
		}
	}

	public static void ZeroCVector(char [] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[ i ] = 0;
		}
	}

	public static void ZeroSVector(short [] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[ i ] = 0;
		}
	}

	public static void ZeroIVector(int[] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[ i ] = 0;
		}
	}

	/**
	 * Clears a row-by-col block from the top-left corner and keeps elements outside it.
	 */
	public static void ZeroMatrix(float [][] buf, int row, int col) {
		for (int i = 0; i < row; i++){
			for (int j = 0; j < col; j++){
				buf[ i ][ j ] = 0.0f;
			}
		}
	}

	public static void ZeroDMatrix(double[][] buf, int row, int col) {
		for (int i = 0; i < row; i++){
			for (int j = 0; j < col; j++){
				buf[ i ][ j ] = 0.0;
			}
		}
	}

	public static void ZeroCMatrix(char [][] buf, int row, int col) {
		for (int i = 0; i < row; i++){
			for (int j = 0; j < col; j++){
				buf[ i ][ j ] = 0;
			}
		}
	}

	public static void ZeroSMatrix(short [][] buf, int row, int col) {
		for (int i = 0; i < row; i++){
			for (int j = 0; j < col; j++){
				buf[ i ][ j ] = 0;
			}
		}
	}

	public static void ZeroIMatrix(int [][] buf, int row, int col) {
		for (int i = 0; i < row; i++){
			for (int j = 0; j < col; j++){
				buf[ i ][ j ] = 0;
			}
		}
	}

}
