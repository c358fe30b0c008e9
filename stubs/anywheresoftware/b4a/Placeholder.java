package anywheresoftware.b4a; public class Placeholder {}
